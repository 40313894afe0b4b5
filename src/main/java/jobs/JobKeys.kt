package jobs

import kotlinx.coroutines.Job

/** Context key of the coroutine's Job. */
object JobKeys {
    @JvmField
    val jobKey: Job.Key = Job.Key
}
