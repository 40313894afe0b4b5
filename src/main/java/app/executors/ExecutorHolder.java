package app.executors;

import java.util.concurrent.Executor;

/** An executor handed out by a provider: runs its tasks on the executor it was made with. */
public final class ExecutorHolder implements Executor {
    public final Executor executor;
    public final int kind;

    public ExecutorHolder(Executor executor, int kind) {
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public void execute(Runnable task) {
        executor.execute(task);
    }
}
