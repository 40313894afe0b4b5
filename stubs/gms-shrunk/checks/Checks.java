/*
 * Stands in for play-services-basement's Preconditions.checkNotNull under the name checks.Checks
 * (basement is served; this forwards to it).
 */
package checks;

import com.google.android.gms.common.internal.Preconditions;

public final class Checks {
    private Checks() {
    }

    public static <T> T notNull(T value) {
        return Preconditions.checkNotNull(value);
    }
}
