package app.instrument;

/**
 * What a report of the sign-in SDK's crash reporting records, and the prefix of its file name in
 * the report folder: a crash that reached the uncaught-exception handler (CrashHandler), or a
 * failure that the SDK's crash shield caught and switched off (CrashShield).
 */
public enum ReportKind {
    CrashReport("crash_log_"),
    CrashShield("shield_log_");

    public final String filePrefix;

    ReportKind(String filePrefix) {
        this.filePrefix = filePrefix;
    }
}
