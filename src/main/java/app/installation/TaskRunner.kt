/*
 * Packs an operation code, a target and a payload into one Runnable so that many unrelated
 * deferred jobs can share a single class; run() switches on the opcode and casts target and
 * payload to the types that branch expects. The branches send the current screen to a client,
 * clear a disconnected client, finish a job, queue or initialize upload components, and retry or
 * drop a trigger URI registration with growing delays. Others complete TaskCompletionSources,
 * drain a reference queue, save an edited image and run batches of tasks from a LimitedRunner.
 * Whoever builds an instance must put each object in the slot its opcode's branch reads, or that
 * cast throws ClassCastException. Only opcode 17 changes payload after construction, replacing it
 * with each next task.
 */
package app.installation

import android.app.Activity
import android.app.job.JobParameters
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.os.RemoteException
import android.util.Log

import com.google.android.gms.internal.mlkit_common.zzrr
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.auth.FirebaseAuth
import com.test.secretdairy.Activity.BaseActivity
import com.test.secretdairy.Activity.EditImageActivity

import cleanup.CleanupReference
import common.Checks
import concurrency.FutureResults
import utils.AppUtils
import dispatch.EventExecutor
import dispatch.TaskDispatcher
import errors.TaskExecutionException
import events.EventItem
import handling.ExceptionHandling
import app.listeners2.ImageSaveRunnable
import app.measurement.Flags
import jobs.JobHolder
import nodes.ValueNode
import resources.RefCountedResource
import runtime.EmptyContext
import runtime.TaskContinuation
import scheduling.LimitedRunner
import scope.RequestScope
import text.StringHelper

import java.io.FileOutputStream
import java.lang.ref.ReferenceQueue
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class TaskRunner : Runnable {
    /**
     * Chooses the branch in run(): values 0 to 17 have their own cases, and any other value falls
     * to the else branch, which resumes a continuation with a failure.
     */
    @JvmField
    val opcode: Int
    /**
     * Mutable because the opcode 17 branch stores each next task here while it keeps running tasks
     * on the same instance.
     */
    @JvmField
    var payload: Any?

    @JvmField
    val target: Any?

    public constructor(opcode: Int, target: Any?, payload: Any?) : super() {
        // This constructor takes target before payload, while the third takes payload first, so
        // the argument order decides which slot each object lands in.
        this.opcode = opcode
        this.payload = payload
        this.target = target
    }

    /**
     * Always builds opcode 4, which adds the runnable to the AppCore's pending list and then has
     * the core run its pending tasks.
     */
    public constructor(owner: AppCore, runnable: Runnable) : super() {
        val opcode: Int = 4
        this.opcode = opcode
        this.payload = owner
        this.target = runnable
    }

    public constructor(payload: Any?, target: Any?, opcode: Int) : super() {
        val value = opcode
        this.opcode = value
        this.payload = payload
        this.target = target
    }

    /**
     * fileName is only written and read by the opcode 13 branch.
     */
    override fun run() {
        var fileName: String? = null
        when (this.opcode) {
            0 -> {
                var tokenManager = this.target as PickerDismissListener
                var client = tokenManager.client
                // With no client connected, the branch logs and returns, and onScreenSent is not
                // called.
                if (client == null) {
                    tokenManager.logger().error.log("Failed to send current screen to service")
                    return
                }

                try {
                    val screenInfo = this.payload
                    val packageName: String
                    val timestamp: Long
                    val name: String?
                    val id: String?
                    if (screenInfo == null) {
                        packageName = (this.target as PickerDismissListener).context().packageName
                        timestamp = 0L
                        id = null
                        name = null
                    } else {
                        screenInfo as ScreenInfo
                        packageName = (this.target as PickerDismissListener).context().packageName
                        timestamp = screenInfo.timestamp
                        name = screenInfo.name
                        id = screenInfo.id
                    }
                    client.sendCurrentScreen(timestamp, name, id, packageName)
                    (this.target as PickerDismissListener).onScreenSent()
                    return
                } catch (e: RemoteException) {
                    tokenManager.logger().error.logArg("Failed to send current screen to the service", e)
                    return
                }
            }
            1 -> {
                val dService = (this.target as AppMeasurementDynamiteService).a
                val intercept = dService.eventManager
                NotesListScreen.ensureInitialized(intercept)
                val listener = this.payload as com.facebook.internal.z_2?
                intercept.checkThread()
                intercept.checkActive()
                // Setting null or the same listener always passes; a different non-null listener
                // is accepted only when no interceptor is set yet, otherwise checkState fails.
                if (listener != null && listener !== intercept.interceptor) {
                    Checks.checkState("EventInterceptor already set.", intercept.interceptor == null)
                }
                intercept.interceptor = listener
                return
            }
            2 -> {
                val holder = this.target as ServiceHolder
                val componentName = this.payload as ComponentName
                holder.listener.checkThread()
                // Only acts while a client is set, so a second disconnect for the same holder
                // neither logs nor calls handleDisconnect again.
                if (holder.listener.client != null) {
                    holder.listener.client = null
                    holder.listener.logger().verbose.logArg("Disconnected from device MeasurementService", componentName)
                    holder.listener.checkThread()
                    holder.listener.handleDisconnect()
                }
                return
            }
            3 -> {
                val jobHolder = this.payload as JobHolder
                val params = this.target as JobParameters
                Log.v("FA", "AppMeasurementJobService processed last Scion upload request.")
                val callback = jobHolder.callback as JobCallback
                callback.onJobFinished(params)
                return
            }
            4 -> {
                val core = this.payload as AppCore
                core.checkReady()
                core.scheduler().checkThread()
                // The pending list is created lazily on first use, after the readiness and
                // scheduler-thread checks have passed.
                if (core.pendingTasks == null) {
                    core.pendingTasks = ArrayList()
                }
                core.pendingTasks.add(this.target as Runnable)
                (this.payload as AppCore).runPendingTasks()
                return
            }
            5 -> {
                val core = this.target as AppCore
                core.scheduler().checkThread()
                // Builds the upload components in a fixed order, storing each on core only after
                // its initialize() returns; the store must be non-null before it is handed to
                // settings.
                core.configHelper = ConfigHelper(core)
                val uploadHelper = UploadHelper(core)
                uploadHelper.initialize()
                core.uploadHelper = uploadHelper
                val settings = core.settings()
                val store = core.store
                Checks.checkNotNull(store)
                settings.store = store
                val preferences = UploadPreferences(core)
                preferences.initialize()
                core.preferences = preferences
                val tracker = UploadTracker(core)
                tracker.initialize()
                core.tracker = tracker
                val imageEntryHolder = ImageEntryHolder(core)
                imageEntryHolder.initialize()
                core.imageEntryHolder = imageEntryHolder
                val session = UploadSession(core)
                session.initialize()
                core.session = session
                core.dispatcher = UploadDispatcher(core)
                // A count mismatch is only logged; initialized is still set to true below.
                if (core.initializedCount != core.expectedCount) {
                    val logger = core.logger()
                    logger.error.logTwoArgs(core.initializedCount, "Not all upload components initialized", core.expectedCount)
                }
                core.initialized = true
                core.scheduler().checkThread()
                val helper = core.uploadHelper
                AppCore.checkComponent(helper)
                helper.cleanUp()
                val database = core.uploadHelper
                AppCore.checkComponent(database)
                database.checkThread()
                database.checkActive()
                if (database.isReady()) {
                    val maxAge = Flags.staleTriggerUriAge
                    // A stale age of 0 turns the cleanup off. Otherwise rows whose timestamp
                    // differs from now by more than the age in either direction are deleted: with
                    // an age of 86400000 and now 1000000000000, a row at 999900000000 differs by
                    // 100000000 and is removed.
                    if ((maxAge.get(null) as Long) != 0L) {
                        val db = database.database()
                        database.clock()
                        val deleted = db.delete(
                            "trigger_uris",
                            "abs(timestamp_millis - ?) > cast(? as integer)",
                            arrayOf(System.currentTimeMillis().toString(), maxAge.get(null).toString())
                        )
                        if (deleted > 0) {
                            val logger = database.logger()
                            logger.verbose.logArg("Deleted stale trigger uris. rowsDeleted", deleted)
                        }
                    }
                }
                // The first run time is recorded only while it is still 0, so later runs keep the
                // original value.
                if (core.preferences.firstRunTime.get() == 0L) {
                    val firstRunTime = core.preferences.firstRunTime
                    core.clock()
                    firstRunTime.set(System.currentTimeMillis())
                }
                core.scheduleWork()
                return
            }
            6 -> {
                var failed = false
                var cause: Throwable? = null
                // An ExecutionException is unwrapped to its cause so the classification below sees
                // the underlying failure.
                try {
                    FutureResults.await(this.payload as Future<*>)
                } catch (e: ExecutionException) {
                    failed = true
                    cause = e.cause
                } catch (e: Throwable) {
                    failed = true
                    cause = e
                }
                val holder = this.target as com.facebook.internal.z_2
                // On success the registering flag is cleared, the retry delay resets to 1 second
                // and the next trigger is registered.
                if (!failed) {
                    (holder.c as EventManager).checkThread()
                    holder.h()
                    val manager = holder.c as EventManager
                    manager.registeringTrigger = false
                    manager.retryDelaySeconds = 1
                    manager.logger().info.logArg("Successfully registered trigger URI", (holder.b as TriggerUri).uri)
                    (holder.c as EventManager).registerNextTrigger()
                    return
                }

                // 1: retriable error, 2: retry with growing delay, 3: drop the URI
                var outcome = 3
                val manager = holder.c as EventManager
                manager.checkThread()
                manager.registeringTrigger = false
                // With error handling off, or a failure with no message, the outcome is 2.
                // Otherwise IllegalStateException, a garbage-collected message or
                // ServiceUnavailableException gives 1; a SecurityException gives 3 unless its
                // message ends with READ_DEVICE_CONFIG, and every other failure gives 2.
                if (manager.config().isEnabled(null, Flags.triggerErrorHandling)) {
                    val message = cause!!.message
                    // The background restriction flag is cleared on each classified failure and
                    // set again only when a retriable message mentions Background.
                    manager.backgroundRestricted = false
                    if (message != null) {
                        if (cause is IllegalStateException || message.contains("garbage collected")
                            || cause.javaClass.simpleName == "ServiceUnavailableException"
                        ) {
                            if (message.contains("Background")) {
                                manager.backgroundRestricted = true
                            }
                            outcome = 1
                        } else if (cause !is SecurityException || message.endsWith("READ_DEVICE_CONFIG")) {
                            outcome = 2
                        }
                    } else {
                        outcome = 2
                    }
                } else {
                    outcome = 2
                }
                when (outcome) {
                    1 -> {
                        manager.logger().warning.logTwoArgs(
                            Logger.safeArg(manager.identity().appId()),
                            "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable",
                            Logger.safeArg(cause!!.toString())
                        )
                        // A retriable error re-queues the URI with the delay reset to 1 and
                        // schedules nothing here.
                        manager.retryDelaySeconds = 1
                        manager.pendingTriggers().add(holder.b as TriggerUri)
                    }
                    2 -> {
                        manager.pendingTriggers().add(holder.b as TriggerUri)
                        // The URI is re-queued before this check, so it stays pending even when
                        // the delay gives up. With a maximum of 8, retries are scheduled after 1,
                        // 2, 4 and 8 seconds; at 16 the delay resets to 1 and nothing is
                        // scheduled.
                        if (manager.retryDelaySeconds > (Flags.maxRetryDelay.get(null) as Int)) {
                            manager.retryDelaySeconds = 1
                            manager.logger().warning.logTwoArgs(
                                Logger.safeArg(manager.identity().appId()),
                                "registerTriggerAsync failed. May try later. App ID, throwable",
                                Logger.safeArg(cause!!.toString())
                            )
                            return
                        }
                        manager.logger().warning.logThreeArgs(
                            "registerTriggerAsync failed. App ID, delay in seconds, throwable",
                            Logger.safeArg(manager.identity().appId()),
                            Logger.safeArg(manager.retryDelaySeconds.toString()),
                            Logger.safeArg(cause!!.toString())
                        )
                        val delay = manager.retryDelaySeconds
                        if (manager.retryTask == null) {
                            // The retry task is created once and reused for later retries.
                            manager.retryTask = DelayedTask(manager, manager.owner as NotesListScreen, 1)
                        }
                        // The delay is in seconds and schedule takes milliseconds; doubling
                        // happens after scheduling, so the next failure waits twice as long.
                        manager.retryTask.schedule(delay * 1000L)
                        manager.retryDelaySeconds = manager.retryDelaySeconds shl 1
                    }
                    // A non-retriable SecurityException ends the attempts for this URI: the delay
                    // resets and registration moves on to the next trigger.
                    3 -> {
                        manager.logger().error.logTwoArgs(
                            Logger.safeArg(manager.identity().appId()),
                            "registerTriggerAsync failed. Dropping URI. App ID, Throwable",
                            cause
                        )
                        holder.h()
                        manager.retryDelaySeconds = 1
                        manager.registerNextTrigger()
                    }
                }
                return
            }
            7 -> {
                var auth = this.payload as FirebaseAuth
                var it = auth.c.iterator()
                while (it.hasNext()) {
                    com.google.android.gms.internal.mlkit_vision_text_common.a_2.w(it.next())
                    throw null as Throwable
                }

                var it2 = auth.b.iterator()
                while (it2.hasNext()) {
                    com.google.android.gms.internal.mlkit_vision_text_common.a_2.w(it2.next())
                    throw null as Throwable
                }

                return
            }
            8 -> {
                val referenceQueue = this.payload as ReferenceQueue<Any?>
                val referenceSet = this.target as Set<*>
                // Loops until the set is empty; remove() blocks until the garbage collector
                // enqueues a reference.
                while (!referenceSet.isEmpty()) {
                    try {
                        val ref = referenceQueue.remove() as CleanupReference
                        // Skips a reference that is no longer in its set, so each cleanup action
                        // runs at most once.
                        if (!ref.references.remove(ref)) continue
                        ref.clear()
                        ref.cleanupAction.run()
                    } catch (e: InterruptedException) {
                    }
                }
                return
            }
            9 -> {
                // A TaskExecutionException is passed to the source unchanged, and any other
                // Exception is wrapped in one; a thrown Error leaves run() without completing the
                // source.
                val callable = this.payload as Callable<Any?>
                val taskCompletionSource = this.target as TaskCompletionSource<Any?>
                val result: Any?
                try {
                    result = callable.call()
                } catch (e: TaskExecutionException) {
                    taskCompletionSource.setException(e)
                    return
                } catch (e: Exception) {
                    taskCompletionSource.setException(
                        TaskExecutionException("Internal error has occurred when executing ML Kit tasks", e)
                    )
                    return
                }
                taskCompletionSource.setResult(result)
                return
            }
            10 -> {
                val resource = this.payload as RefCountedResource
                val taskCompletionSource2 = this.target as TaskCompletionSource<Any?>
                // The counter must never go below 0; when the last holder releases it, the
                // resource is released and marked inactive. The source completes with null whether
                // or not that happened.
                val remaining = (resource.counter as AtomicInteger).decrementAndGet()
                Checks.checkCondition(remaining >= 0)
                if (remaining == 0) {
                    resource.release()
                    (resource.active as AtomicBoolean).set(false)
                }
                zzrr.zza()
                taskCompletionSource2.setResult(null)
                return
            }
            11 -> {
                // The scope is closed on both paths; if closing fails after the runnable has
                // thrown, that failure is attached as suppressed so the original throwable still
                // propagates.
                val scope = RequestScope(this.payload as com.bumptech.glide.k_2)
                try {
                    (this.target as Runnable).run()
                } catch (throwable: Throwable) {
                    try {
                        scope.close()
                    } catch (throwable2: Throwable) {
                        throwable.addSuppressed(throwable2)
                    }
                    throw throwable
                }
                scope.close()
                return
            }
            12 -> {
                val intent = this.payload as Intent?
                if (intent !== null) {
                    val activity = this.target as Activity
                    activity.startActivity(intent)
                    activity.finish()
                }
                return
            }
            13 -> {
                var etd = this.target as EditImageActivity

                // A cropped bitmap, when present, replaces the current one and posts code 0 to the
                // UI thread before saving.
                val cachedBitmap = etd.cropImageView.getCroppedBitmap()
                if (cachedBitmap != null) {
                    etd.bitmap = cachedBitmap
                    etd.runOnUiThread(ImageSaveRunnable(this, 0))
                }

                if (etd.bitmap != null) {
                    // If capturing the drawing fails, the exception is ignored and the bitmap
                    // already stored is saved.
                    try {
                        etd.drawView.captureBitmap()
                        etd.bitmap = etd.drawView.captureBitmap()
                    } catch (exception: Exception) {
                    }

                    val bitmap = etd.bitmap
                    val imageFile = AppUtils.createCacheFile(etd, "EDIT_IMAGE", ".png")
                    try {
                        // Android ignores the quality value for lossless PNG. fileName is set only
                        // after compress and flush succeed; any exception leaves it null.
                        FileOutputStream(imageFile).use { fos ->
                            bitmap!!.compress(
                                Bitmap.CompressFormat.PNG,
                                50,
                                fos
                            )
                            fos.flush()
                            fileName = imageFile.absolutePath
                        }
                    } catch (exception: Exception) {
                        fileName = null
                    }

                    // Success returns the saved path and image position with RESULT_OK and posts
                    // code 1; a failed write posts code 2, and a missing bitmap posts code 3.
                    if (fileName != null) {
                        val intent = Intent()
                        intent.putExtra("editedImagePath", fileName)
                        intent.putExtra("imagePosition", etd.imagePosition)
                        etd.setResult(Activity.RESULT_OK, intent)
                        etd.runOnUiThread(ImageSaveRunnable(this, 1))
                    } else {
                        etd.runOnUiThread(ImageSaveRunnable(this, 2))
                    }
                } else {
                    etd.runOnUiThread(ImageSaveRunnable(this, 3))
                }

                return
            }
            14 -> {
                BaseActivity.refreshActivity(this.payload as Activity)
                return
            }
            15 -> {
                val eventExecutor = this.target as EventExecutor
                eventExecutor.submit(this.payload as TaskDispatcher)
                return
            }
            16 -> {
                val event = this.payload as EventExecutor
                event.submitEvent(this.target as EventItem)
                return
            }
            17 -> {
                // count tracks how many tasks this instance has run in a row.
                var count = 0
                while (true) {
                    // A task's exception goes to the handler, so one failing task does not stop
                    // the tasks after it.
                    try {
                        (this.payload as Runnable).run()
                    } catch (t: Throwable) {
                        ExceptionHandling.handle(EmptyContext.instance, t)
                    }
                    val task = this.target as LimitedRunner
                    val updater = LimitedRunner.stateUpdater
                    // Returns when the runner has no next task; otherwise the next task is stored
                    // in payload for the next pass.
                    val next = task.nextTask() ?: return
                    this.payload = next
                    // After 16 tasks, and after every task from then on, this same instance is
                    // handed back to the dispatcher when it reports that a dispatch is needed; it
                    // then runs the task already stored in payload.
                    if (++count < 16) {
                        continue
                    }
                    // After a batch of tasks, hand the rest back to the dispatcher if it wants it
                    val dispatcher = task.dispatcher
                    if (dispatcher.needsDispatch()) {
                        dispatcher.dispatchTask(task, this)
                        return
                    }
                }
            }
            else -> {
                // Resumes the continuation with a failed Result carrying the target Throwable.
                val continuation = this.payload as TaskContinuation
                kotlin.jvm.internal.i_2.p(continuation).resumeWith(Result.failure(this.target as Throwable))
            }
        }
    }

    public override fun toString(): String {
        // Only opcode 6 gets a custom description: the class's simple name with the holder
        // appended through a new ValueNode; other opcodes use the default toString.
        var description = when (this.opcode) {
            6 -> {
                val helper = StringHelper(TaskRunner::class.java.getSimpleName(), 0)
                val holder = this.target as com.facebook.internal.z_2
                val node = ValueNode(26)
                (helper.tail as ValueNode).next = node
                helper.tail = node
                node.value = holder
                helper.toString()
            }
            else -> super.toString()
        }
        return description
    }
}
