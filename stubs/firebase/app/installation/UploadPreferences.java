/*
 * Stand-in for Google Analytics for Firebase's measurement internals (play-services-measurement, not
 * served): the upload service's stored values; firstRunTime is when it first ran (0 until set).
 */
package app.installation;

public final class UploadPreferences extends UploadComponent {
    public final LongValue firstRunTime = new LongValue();

    public UploadPreferences(AppCore core) {
        super(core);
    }

    public static final class LongValue {
        private long value;

        public synchronized long get() {
            return value;
        }

        public synchronized void set(long value) {
            this.value = value;
        }
    }
}
