/*
 * Stands in for play-services-basement's AbstractSafeParcelable under the name common.ParcelableBase
 * (basement is served; this is a thin subclass of the real class).
 */
package common;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class ParcelableBase extends AbstractSafeParcelable {
}
