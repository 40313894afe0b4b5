package androidx.lifecycle;

/**
 * LifecycleRegistry under the shrunk name the ad code uses: a(observer) is addObserver and c
 * follows the current state.
 */
public class u_2 extends LifecycleRegistry {
    public m_2 c = m_2.INITIALIZED;

    public u_2(LifecycleOwner owner) {
        super(owner);
    }

    public final void a(LifecycleObserver observer) {
        addObserver(observer);
    }

    @Override
    public void setCurrentState(Lifecycle.State state) {
        super.setCurrentState(state);
        c = m_2.of(getCurrentState());
    }

    @Override
    public void handleLifecycleEvent(Lifecycle.Event event) {
        super.handleLifecycleEvent(event);
        c = m_2.of(getCurrentState());
    }
}
