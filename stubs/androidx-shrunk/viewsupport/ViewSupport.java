/*
 * Stand-in for androidx.core's ViewCompat under the shrunk name viewsupport.ViewSupport (the map is
 * private in the served library): animators is the map of the property animators made for views.
 */
package viewsupport;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorCompat;

import java.util.WeakHashMap;

public final class ViewSupport {
    public static final WeakHashMap<View, ViewPropertyAnimatorCompat> animators = new WeakHashMap<>();

    private ViewSupport() {
    }
}
