package androidx.lifecycle;

/**
 * ProcessLifecycleOwner under the shrunk name the ad code uses: C is the process owner and f its
 * lifecycle, which follows ProcessLifecycleOwner's events (call from the main thread).
 */
public final class k0_2 implements LifecycleOwner {
    public static final k0_2 C = new k0_2();

    public final u_2 f = new u_2(this);

    private k0_2() {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                f.handleLifecycleEvent(event);
            }
        });
    }

    @Override
    public Lifecycle getLifecycle() {
        return f;
    }
}
