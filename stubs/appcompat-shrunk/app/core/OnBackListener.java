/*
 * Stand-in for the back action androidx.activity registers on API 33 (its OnBackInvokedCallback
 * wraps a Runnable), for the copy kept in app.core: onBack() runs the back handling.
 */
package app.core;

public interface OnBackListener {
    void onBack();
}
