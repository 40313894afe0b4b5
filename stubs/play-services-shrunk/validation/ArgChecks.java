/*
 * Stands in for Google Play services' Preconditions.checkNotNull (play-services-basement is served;
 * this forwards to it): throws NullPointerException for a null argument.
 */
package validation;

import com.google.android.gms.common.internal.Preconditions;

public final class ArgChecks {

    private ArgChecks() {
    }

    public static <T> T notNull(T value) {
        return Preconditions.checkNotNull(value);
    }
}
