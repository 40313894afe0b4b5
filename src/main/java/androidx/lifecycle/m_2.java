package androidx.lifecycle;

/**
 * Lifecycle.State under the shrunk name the ad code uses; a(state) is isAtLeast(state).
 */
public enum m_2 {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED;

    public final boolean a(m_2 state) {
        return compareTo(state) >= 0;
    }

    public static m_2 of(Lifecycle.State state) {
        return valueOf(state.name());
    }
}
