package runnables;

/**
 * A shrunk class of merged, capture-free lambdas, told apart by kind. The only one made is kind 4,
 * the shared instance that diary.LazyConstants holds; nothing calls it, so nothing of its
 * behaviour is known and it holds only its kind.
 */
public final class ActivityRunnable {
    public final int kind;

    public ActivityRunnable(int kind) {
        this.kind = kind;
    }
}
