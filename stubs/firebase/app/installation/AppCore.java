/*
 * Stand-in for Google Analytics for Firebase's measurement internals (play-services-measurement, not
 * served): the SDK's upload service core as TaskRunner opcodes 4 (queue a task) and 5 (start up) use it.
 * Start-up makes its five components, each of which counts itself in initializedCount when it
 * initializes; expectedCount is that number. Queued tasks run once the core is initialized. There is no
 * upload server here, so scheduleWork only notes that the upload work was asked for.
 */
package app.installation;

import java.util.List;

public final class AppCore {
    public final Scheduler scheduler = new Scheduler();
    public final Settings settings = new Settings();
    public final Logger logger = new Logger();
    public Object store;
    public List<Runnable> pendingTasks;
    public ConfigHelper configHelper;
    public UploadHelper uploadHelper;
    public UploadPreferences preferences;
    public UploadTracker tracker;
    public ImageEntryHolder imageEntryHolder;
    public UploadSession session;
    public UploadDispatcher dispatcher;
    public int initializedCount;
    public int expectedCount = 5;
    public boolean initialized;
    public boolean workScheduled;

    public AppCore(Object store) {
        this.store = store;
    }

    /** Throws when a component the core needs was not made. */
    public static void checkComponent(Object component) {
        if (component == null) {
            throw new IllegalStateException("Upload Component not created");
        }
    }

    public void checkReady() {
        if (store == null) {
            throw new IllegalStateException("Upload store not set");
        }
    }

    public Scheduler scheduler() {
        return scheduler;
    }

    public Settings settings() {
        return settings;
    }

    public Logger logger() {
        return logger;
    }

    public long clock() {
        return System.currentTimeMillis();
    }

    /** Runs the queued tasks once the core is initialized; until then they wait. */
    public void runPendingTasks() {
        if (!initialized || pendingTasks == null) {
            return;
        }
        List<Runnable> tasks = pendingTasks;
        pendingTasks = null;
        for (Runnable task : tasks) {
            task.run();
        }
    }

    public void scheduleWork() {
        workScheduled = true;
    }

    /** The thread the core's work runs on. */
    public static final class Scheduler {
        public void checkThread() {
        }
    }

    /** The core's settings; store is the storage they are kept in. */
    public static final class Settings {
        public Object store;
    }
}
