package kotlin.jvm.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * Kotlin runtime helper kept under this obfuscated name: s prepares a caught exception for
 * rethrowing by taking the frames of this runtime package (kotlin.jvm.internal) off the top of its
 * stack trace, so the trace starts at the app code. The exception itself is returned unchanged
 * otherwise; the caller throws it.
 */
public final class t_2 {

    private t_2() {
    }

    public static <T extends Throwable> T s(T throwable) {
        StackTraceElement[] trace = throwable.getStackTrace();
        int first = 0;
        while (first < trace.length && trace[first].getClassName().startsWith("kotlin.jvm.internal.")) {
            first++;
        }
        if (first > 0) {
            List<StackTraceElement> kept = new ArrayList<>();
            for (int i = first; i < trace.length; i++) {
                kept.add(trace[i]);
            }
            throwable.setStackTrace(kept.toArray(new StackTraceElement[0]));
        }
        return throwable;
    }
}
