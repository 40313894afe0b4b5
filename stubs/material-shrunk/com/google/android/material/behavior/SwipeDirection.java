/*
 * Reads material's SwipeDismissBehavior swipe direction, which the served library keeps in a field
 * without a getter (the shrunk code read the field itself): 0 start to end, 1 end to start, 2 any.
 */
package com.google.android.material.behavior;

public final class SwipeDirection {
    private SwipeDirection() {
    }

    public static int of(SwipeDismissBehavior behavior) {
        return behavior.swipeDirection;
    }
}
