/*
 * Stand-in for ML Kit's ExecutorSelector (ML Kit is not served), under the renamed name the OCR code
 * uses: provider supplies the executor that runs detection when the options name none, a single
 * background (daemon) thread made on first use.
 */
package fc;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.function.Supplier;

public final class ExecutorSelector {
    private static ExecutorService background;

    public final Supplier<Executor> provider = new Supplier<Executor>() {
        @Override
        public Executor get() {
            return backgroundExecutor();
        }
    };

    private static synchronized Executor backgroundExecutor() {
        if (background == null) {
            background = Executors.newSingleThreadExecutor(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable runnable) {
                    Thread thread = new Thread(runnable, "mlkit-text-recognition");
                    thread.setDaemon(true);
                    return thread;
                }
            });
        }
        return background;
    }
}
