/*
 * Adapts an OnBackListener to the platform's OnBackInvokedCallback, so each back invocation calls
 * the listener's onBack.
 */
package app.core;

import android.window.OnBackInvokedCallback;

public final class BackCallback implements OnBackInvokedCallback {
	public final OnBackListener handler;

	public BackCallback(OnBackListener handler) {
		this.handler = handler;
	}

	@Override
	public final void onBackInvoked() {
		this.handler.onBack();
	}
}
