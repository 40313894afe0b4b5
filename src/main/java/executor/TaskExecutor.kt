package executor

import java.util.concurrent.Executor

/**
 * Runs each task on a background thread of its own; kind names the task group (used in the
 * thread name only).
 */
class TaskExecutor(@JvmField val kind: Int) : Executor {
    override fun execute(command: Runnable) {
        Thread(command, "TaskExecutor-$kind").start()
    }
}
