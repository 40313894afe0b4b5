/*
 * Single-method callback receiving an int state plus two flags, fromUser and animated.
 */
package ui.touch;

public interface StateListener {
    void onStateChanged(int state, boolean fromUser, boolean animated);
}
