package textutil;

/**
 * Appends several strings to a builder in order.
 */
public final class StringHelper {

    private StringHelper() {
    }

    public static void appendAll(StringBuilder sb, String... parts) {
        for (String part : parts) {
            sb.append(part);
        }
    }
}
