/*
 * A static initializer runs once, on first load: it reads the shared linear interpolator and
 * builds a main-looper Handler with MessageCallback(1). The only other member is DEFAULT_VALUE,
 * which is zero.
 */
package app.thread;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.LinearInterpolator;

import com.google.android.material.animation.AnimationUtils;

import messaging.MessageCallback;

public abstract class MainHandler {
    public static final int DEFAULT_VALUE = 0;

    static {
        // Reading the field makes sure the shared interpolators are initialized.
        LinearInterpolator interpolator = (LinearInterpolator) AnimationUtils.LINEAR_INTERPOLATOR;
        new Handler(
                Looper.getMainLooper(),
                new MessageCallback(1)
        );
    }

}
