package counters;

/**
 * In-process tally of notification-permission denials on the home screen; it starts at 0 with
 * each process.
 */
public final class PermissionsUtill {
    public static int numberOfDenialNotification;

    private PermissionsUtill() {
    }
}
