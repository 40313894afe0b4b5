/*
 * play-services-basement's Preconditions under the renamed name the code uses, as a thin class onto
 * the served class: j = checkNotEmpty, e(message, condition) = checkArgument(condition, message).
 */
package checks;

public final class Preconditions {

    public static String j(String value) {
        return com.google.android.gms.common.internal.Preconditions.checkNotEmpty(value);
    }

    public static void e(Object message, boolean condition) {
        com.google.android.gms.common.internal.Preconditions.checkArgument(condition, message);
    }
}
