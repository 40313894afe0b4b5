/*
 * Stand-in for Google Analytics for Firebase's measurement internals (play-services-measurement, not
 * served): the SDK's stored values as the deferred-deep-link check uses them; deferredLinkChecked is
 * set once the deferred deep link was asked for.
 */
package app.installation;

public final class PrefsStore {
    public final BooleanValue deferredLinkChecked = new BooleanValue();

    public static final class BooleanValue {
        private boolean value;

        public synchronized boolean get() {
            return value;
        }

        public synchronized void set(boolean value) {
            this.value = value;
        }
    }
}
