/*
 * Stands in for material's AnimationUtils interpolators (material is served; LINEAR is the real
 * AnimationUtils.LINEAR_INTERPOLATOR, a LinearInterpolator).
 */
package anim;

import android.view.animation.LinearInterpolator;

import com.google.android.material.animation.AnimationUtils;

public final class Interpolators {

    private Interpolators() {
    }

    public static final LinearInterpolator LINEAR = (LinearInterpolator) AnimationUtils.LINEAR_INTERPOLATOR;
}
