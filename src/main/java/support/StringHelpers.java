package support;

/**
 * String joining for messages, e.g. ("at index ", 3) gives "at index 3".
 */
public final class StringHelpers {

    private StringHelpers() {
    }

    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
