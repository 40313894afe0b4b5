/*
 * Runs one of many small posted jobs, picked by taskPtr, against the object held in owner. Each
 * branch casts owner to the type its job needs, so an instance only works with the pairing it was
 * built with. The jobs cover menu rebuilding, view, list and drawer animation steps, LiveData and
 * Room invalidation delivery, billing and ad failure callbacks, measurement background and upload
 * scheduling, and forced wake-lock release. Room invalidation is the only multi-step path:
 * refreshInvalidation reads and clears flagged table ids through collectInvalidatedTableIds, then
 * notifies observers. Visibility errors are suppressed because several branches reach internal
 * members of library classes.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.core

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.os.RemoteException
import android.os.SystemClock
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.DropDownListView
import androidx.appcompat.widget.SearchView.SearchAutoComplete
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.LiveData
import androidx.room.InvalidationTracker
import androidx.room.InvalidationTracker.ObserverWrapper
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.RequestManager
import com.facebook.ads.MediaView
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory
import com.google.android.gms.internal.ads.zzbnd
import com.google.android.gms.internal.ads.zzbyq
import com.google.android.gms.tasks.TaskCompletionSource
import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R
import app.adcalls.AdCallHolder
import app.ads.CompleteHolder
import app.ads.InterstitialHolder
import app.ads.RewardHolder
import app.adsutil.AdLog
import app.adsutil.DeferredAction
import app.adsutil.ThreadTask
import app.autoscroll.DragController
import app.util.SetBuilder
import app.collections.EmptySet
import androidx.customview.widget.ViewDragHelper as ViewHelper
import androidx.appcompat.graphics.drawable.DrawableContainer as DrawableHolder
import androidx.drawerlayout.widget.DrawerLayout.LayoutParams as DrawerLayoutParams
import app.drawer.DrawerState
import com.android.billingclient.api.BillingEventFactory
import com.android.billingclient.api.BillingResponse
import com.android.billingclient.api.BillingServiceConnection as TaskHolder
import app.io.Closeables
import app.lock.SettingsHolder
import app.measurement.BackgroundHolder
import app.measurement.DelayedRunner
import app.measurement.Flags
import app.measurement.LifecycleTracker
import app.measurement.TriggerTask
import app.measurement.UploadTask
import app.measurement.Uploader2
import androidx.appcompat.view.menu.MenuBuilder
import app.pager.PagerState
import app.sets.Sets
import androidx.sqlite.db.SupportSQLiteOpenHelper as SupportOpenHelper
import androidx.sqlite.db.SimpleSQLiteQuery as SimpleQuery
import app.util.Item
import app.util.QueueHolder
import app.wakelock.WakeLockHolder
import java.io.IOException
import java.util.Collections
import java.util.concurrent.locks.Lock

/**
 * owner and taskPtr are fixed at construction. One instance can be posted again and again, as case
 * 6 does with postOnAnimation(this).
 */
class DispatchRunnable : Runnable {
    @JvmField
    val taskPtr: Int
    @JvmField
    val owner: Any?

    constructor(owner: Any?, taskPtr: Int) {
        this.taskPtr = taskPtr
        this.owner = owner
    }

    /**
     * Holds the database close lock while reading, so the database can't be closed mid-read.
     * Observers are notified only after that lock is released.
     */
    private fun refreshInvalidation() {
        val lock: Lock = (owner as InvalidationTracker).database.`getCloseLock$room_runtime_release`()
        lock.lock()
        val tablesNeedingRefresh: Set<Int> = try {
            // All three early exits pass through the finally block, so the lock is still released.
            // compareAndSet lets just one run consume each pending refresh request. An open
            // transaction on the database postpones the check.
            if (!(owner as InvalidationTracker).ensureInitialization() ||
                !(owner as InvalidationTracker).pendingRefresh.compareAndSet(true, false) ||
                (owner as InvalidationTracker).database.inTransaction()) {
                return
            }
            val db = ((owner as InvalidationTracker).database.openHelper as
                    SupportOpenHelper).writableDatabase
            // Reading the flagged ids and running the cleanup statement share one transaction, so
            // both are committed together or not at all.
            db.beginTransaction()
            val invalidatedIds: Set<Int>
            try {
                invalidatedIds = collectInvalidatedTableIds()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
            invalidatedIds
        } catch (ex: IllegalStateException) {
            // A closed or failing database is logged and treated as "nothing changed" rather than
            // crashing the posting thread.
            Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", ex)
            EmptySet.INSTANCE
        } catch (ex: SQLiteException) {
            Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", ex)
            EmptySet.INSTANCE
        } finally {
            lock.unlock()
        }

        // Each observer receives the same id set and is notified while holding the observerMap
        // monitor, so the map can't change during the loop.
        if (!tablesNeedingRefresh.isEmpty()) {
            synchronized((owner as InvalidationTracker).observerMap) {
                for (entry in (owner as InvalidationTracker).observerMap) {
                    (entry.value as ObserverWrapper).notifyByTableInvalidStatus(tablesNeedingRefresh)
                }
            }
        }
    }

    /**
     * Also runs for every taskPtr not listed in run, 17 included. It does nothing unless the lock
     * is held. If one release() leaves it still held, count is forced to 1 and releaseNow is
     * called.
     */
    private fun releaseForcedTimeout() {
        val wakeLock = owner as WakeLockHolder
        synchronized(wakeLock.lock) {
            if (wakeLock.isHeld) {
                Log.e("WakeLock", java.lang.String.valueOf(wakeLock.tag as Any?) + " ** IS FORCE-RELEASED ON TIMEOUT **")
                wakeLock.release()
                if (wakeLock.isHeld) {
                    wakeLock.count = 1
                    wakeLock.releaseNow()
                }
            }
        }
    }

    /**
     * Collects column 0 of every log row flagged invalidated = 1. On a read error, the cursor is
     * closed with that error attached and the error is rethrown. cleanupStatement is executed only
     * when at least one id was found; an absent statement throws. The caller must provide the
     * surrounding transaction.
     */
    fun collectInvalidatedTableIds(): SetBuilder<Int> {
        val tracker = owner as InvalidationTracker
        val ids = SetBuilder<Int>()
        val cursor: Cursor = tracker.database.query(
            SimpleQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"))
        try {
            while (cursor.moveToNext()) {
                ids.add(cursor.getInt(0))
            }
        } catch (e: Throwable) {
            try {
                throw e
            } finally {
                Closeables.closeFinally(cursor, e)
            }
        }
        Closeables.closeFinally(cursor, null)
        val builtIds = Sets.build(ids)
        if (!builtIds.isEmpty()) {
            if ((owner as InvalidationTracker).cleanupStatement == null) {
                throw IllegalStateException("Required value was null.")
            }
            val statement = (owner as InvalidationTracker).cleanupStatement
            if (statement == null) {
                throw IllegalArgumentException("Required value was null.")
            }
            statement.executeUpdateDelete()
        }
        return builtIds
    }

    override fun run() {
        when (taskPtr) {
            // Rebuilds the panel menu with item-change dispatch paused, so changes are batched. If
            // either the create or the prepare callback returns false, the menu is left empty. The
            // finally block resumes dispatch even when a callback throws.
            0 -> {
                val callback: Window.Callback = (owner as NoteClickListener).windowCallback
                val menu: Menu = (owner as NoteClickListener).getMenu()
                val builder = if (menu is MenuBuilder) menu else null
                builder?.stopDispatchingItemsChanged()
                try {
                    menu.clear()
                    if (!callback.onCreatePanelMenu(0, menu)
                        || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear()
                    }
                } finally {
                    builder?.startDispatchingItemsChanged()
                }
            }
            1  -> { (owner as DrawableHolder).animate(true)
                (owner as DrawableHolder).invalidateSelf() }
            // The pending hover runnable is cleared first, which marks it as already run, before
            // the drawable state is refreshed.
            2  -> { (owner as DropDownListView).mResolveHoverRunnable = null
                (owner as DropDownListView).drawableStateChanged() }
            3  -> {
                // Shows the keyboard only while a request is still pending, then clears the flag,
                // so a duplicate run does nothing.
                if ((owner as SearchAutoComplete).mHasPendingShowSoftInputRequest) {
                    ((owner as SearchAutoComplete).context.getSystemService(Context.INPUT_METHOD_SERVICE) as
                            InputMethodManager).showSoftInput(owner as SearchAutoComplete, 0)
                    (owner as SearchAutoComplete).mHasPendingShowSoftInputRequest = false
                }
            }
            // Does nothing if the toolbar has no menu view or presenter yet.
            4  -> { (owner as Toolbar).mMenuView?.mPresenter?.showOverflowMenu() }
            5  -> {
                val context = (owner as SettingsHolder).getContext()
                // With no Context, the message string can't be loaded, so the dialog state is left
                // unchanged.
                if (context == null) {
                    Log.w("FingerprintFragment", "Not resetting the dialog. Context is null.")
                    return
                }
                (owner as SettingsHolder).dialogModel.setState(1)
                (owner as SettingsHolder).dialogModel.setMessage(
                    context.getString(R.string.fingerprint_dialog_touch_sensor)
                )
            }
            // One frame of list auto-scroll. The frame reposts itself until the scroller finishes
            // or shouldAnimate returns false, and then clears animating.
            6 -> {
                val controller = owner as DragController
                if (controller.animating) {
                    // A pending reset restarts the scroller timing from now, with no stop time,
                    // before this frame computes anything.
                    if (controller.needsReset) {
                        controller.needsReset = false
                        val resetScroller = controller.scroller
                        val startTime = AnimationUtils.currentAnimationTimeMillis()
                        resetScroller.startTime = startTime
                        resetScroller.stopTime = -1L
                        resetScroller.deltaTime = startTime
                        resetScroller.stopValue = 0.5f
                    }
                    val scroller = controller.scroller
                    // Finished means a stop time was set and the ramp-down after it has fully
                    // elapsed. While stopTime is -1 the scroll never counts as finished here.
                    val finished = scroller.stopTime > 0L &&
                            AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime +
                            scroller.rampDownDuration
                    if (!finished && controller.shouldAnimate()) {
                        // Sends one ACTION_CANCEL to the target so it stops treating the current
                        // gesture as its own. The flag makes this happen once.
                        if (controller.needsCancel) {
                            controller.needsCancel = false
                            val now = SystemClock.uptimeMillis()
                            val cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0F, 0F, 0)
                            controller.target.onTouchEvent(cancel)
                            cancel.recycle()
                        }
                        if (scroller.deltaTime == 0L) { throw RuntimeException("Cannot compute scroll delta before calling start()") }
                        val now = AnimationUtils.currentAnimationTimeMillis()
                        val value = scroller.getValueAt(now)
                        val elapsedSinceDelta = now - scroller.deltaTime
                        scroller.deltaTime = now
                        // 4v(1−v) peaks at 1 when v = 0.5 and is 0 at v = 0 or 1. Example: 16 ms
                        // since the last frame, v = 0.5, targetVelocityY = 10 gives delta = 16 ×
                        // 1.0 × 10 = 160. v = 0.25 gives a factor of 0.75 and delta 120.
                        val delta = (elapsedSinceDelta * (value * 4.0f + -4.0f * value * value) *
                                scroller.targetVelocityY).toInt()
                        controller.listView.scrollListBy(delta)
                        controller.target.postOnAnimation(this)
                    } else {
                        controller.animating = false
                    }
                }
            }
            7 -> {(owner as ViewHelper).setDragState(ViewHelper.STATE_IDLE)}
            // Peeks an edge drawer: slides it in by edgeSize, marks it peeking, closes the drawer
            // on the other side and cancels touches in the children.
            8 -> {
                val drawerState = owner as DrawerState
                val peekDistance = drawerState.dragger.edgeSize
                val leftEdge = drawerState.absGravity == Gravity.LEFT
                val drawerLayout = drawerState.drawerLayout
                val toCapture: View?
                val edge: Int
                if (leftEdge) {
                    toCapture = drawerLayout.findDrawerWithGravity(Gravity.LEFT)
                    // Left example: drawer width 300, peek 20 gives edge = −280. With no drawer
                    // the edge is just 20. Right example: layout width 1080, peek 20 gives edge =
                    // 1060.
                    edge = (if (toCapture != null) -toCapture.width else 0) + peekDistance
                } else {
                    toCapture = drawerLayout.findDrawerWithGravity(Gravity.RIGHT)
                    edge = drawerLayout.width - peekDistance
                }
                // Peeks only if the drawer is still further out than the peek position, to the
                // left of edge on the left side or to the right of it on the right side, and is
                // unlocked.
                if (toCapture != null &&
                    (leftEdge && toCapture.left < edge || !leftEdge && toCapture.left > edge) &&
                    drawerLayout.getDrawerLockMode(toCapture) == DrawerLayout.LOCK_MODE_UNLOCKED) {
                    val lp = toCapture.layoutParams as DrawerLayoutParams
                    drawerState.dragger.smoothSlideViewTo(toCapture, edge, toCapture.top)
                    lp.isPeeking = true
                    drawerLayout.invalidate()
                    // Close the drawer on the opposite side.
                    val otherGravity = if (drawerState.absGravity == Gravity.LEFT) Gravity.RIGHT else Gravity.LEFT
                    val otherLayout = drawerState.drawerLayout
                    val otherDrawer = otherLayout.findDrawerWithGravity(otherGravity)
                    if (otherDrawer != null) {
                        otherLayout.closeDrawer(otherDrawer, true)
                    }
                    // Children get one ACTION_CANCEL. mChildrenCanceledTouch keeps this from
                    // repeating until something resets it.
                    if (!drawerLayout.mChildrenCanceledTouch) {
                        val now = SystemClock.uptimeMillis()
                        val motionEvent = MotionEvent.obtain(
                            now, now, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0)
                        val childCount: Int = drawerLayout.childCount
                        for (childIndex in 0 until childCount) {
                            drawerLayout.getChildAt(childIndex).dispatchTouchEvent(motionEvent)
                        }
                        motionEvent.recycle()
                        drawerLayout.mChildrenCanceledTouch = true
                    }
                }
            }
            // Takes the pending value and resets it to NOT_SET under mDataLock, so a later post
            // starts fresh. setValue then runs outside the lock.
            9 -> {
                val liveData = owner as LiveData<Any?>
                val newValue = synchronized(liveData.mDataLock) {
                    val pending = liveData.mPendingData
                    liveData.mPendingData = LiveData.NOT_SET
                    pending
                }
                liveData.setValue(newValue)
            }
            10 -> { refreshInvalidation() }
            11 -> { (owner as ViewPager).setScrollState(ViewPager.SCROLL_STATE_IDLE); (owner as ViewPager).populate() }
            12 -> { (owner as PagerState).updatePosted = false; (owner as PagerState).performUpdate() }
            13 -> {
                (owner as TaskHolder).client.connectionState = 0
                (owner as TaskHolder).client.service = null
                val timeoutResult = BillingResponse.SERVICE_TIMEOUT
                (owner as TaskHolder).client.logEvent(BillingEventFactory.create(24, 6, timeoutResult))
                (owner as TaskHolder).onSetupFinished(timeoutResult)
            }
            14 -> { (owner as RequestManager).lifecycle.addListener(owner as RequestManager) }
            15 -> {
                // Drains the reference queue until the thread is interrupted.
                while (true) {
                    try { (owner as QueueHolder).cleanup(
                        (owner as QueueHolder).referenceQueue.remove() as Item)
                    } catch (e: InterruptedException) {
                        // Restores the interrupt flag that remove() cleared, then leaves the loop.
                        // This is the only way the loop ends.
                        Thread.currentThread().interrupt()
                        return }
                }
            }
            16 -> {
                (owner as MediaView).removeAllViews();(owner as MediaView).mAdComponentViewApi = null
                (owner as MediaView).mMediaViewApi = DynamicLoaderFactory.makeLoader(
                    (owner as MediaView).mConstructorParams.getContext()).createMediaViewApi()
                (owner as MediaView).attachAdComponentViewApi((owner as MediaView).mMediaViewApi)
                (owner as MediaView).mMediaViewApi.initialize((owner as MediaView).mConstructorParams, owner as MediaView)
            }
            // Cases 18 to 21 report a failure code to an ad callback if one is set. A
            // RemoteException from the callback is logged and not rethrown.
            18 -> {
                val listener = (owner as RewardHolder).loader.listener
                if (listener != null) {
                    try {
                        listener.onAdFailedToLoad(1)
                    } catch (e: RemoteException) {
                        AdLog.logNotifyFailure("Could not notify onAdFailedToLoad event.", e)
                    }
                }
            }
            19 -> {
                val listener = (owner as InterstitialHolder).listener
                if (listener != null) {
                    try {
                        listener.onAdFailedToLoad(1)
                    } catch (e: RemoteException) {
                        AdLog.logNotifyFailure("Could not notify onAdFailedToLoad event.", e)
                    }
                }
            }
            20 -> {
                // Reports completion with an empty list.
                val callback: zzbnd? = (owner as CompleteHolder).callback
                if (callback != null) {
                    try {
                        callback.zzb(Collections.emptyList<Any>())
                    } catch (e: RemoteException) {
                        AdLog.logNotifyFailure("Could not notify onComplete event.", e)
                    }
                }
            }
            21 -> {
                val listener = owner as zzbyq?
                if (listener != null) {
                    try {
                        listener.zze(1)
                    } catch (e: RemoteException) {
                        AdLog.logRemoteCallFailure("#007 Could not call remote method.", e)
                    }
                }
            }
            22 -> {(owner as AdCallHolder).call()}
            23 -> {
                // The current thread is bound to the task before execute runs on it.
                ThreadTask.bindThread(owner as ThreadTask, Thread.currentThread())
                (owner as ThreadTask).execute()}
            24 -> {(owner as DeferredAction).perform()}
            25 -> {
                val e = IOException("TIMEOUT")
                // trySetException returns false if the task already has a result. So the warning
                // is logged only when this timeout is what completes it.
                if ((owner as TaskCompletionSource<*>).trySetException(e)) {
                    Log.w("Rpc", "No response")
                }
            }
            26 -> {
                // Handles the app moving to the background on the worker thread. It sets the
                // backgrounded flag and inBackground, ends the session unless session end is
                // deferred, and may ask the remote service to run an upload. If the upload flag is
                // on, it also schedules a batch upload.
                val holder = owner as BackgroundHolder
                val lifecycleHelper = holder.helper
                (lifecycleHelper.c as LifecycleTracker).checkOnWorkerThread()
                (lifecycleHelper.c as LifecycleTracker).logger().infoLog.log("Application going to the background")
                (lifecycleHelper.c as LifecycleTracker).prefs().backgroundedFlag.set(true)
                val tracker = lifecycleHelper.c as LifecycleTracker
                tracker.checkOnWorkerThread()
                tracker.inBackground = true
                // When session end isn't deferred, the session ends at holder.eventTime and the
                // pending end task is cancelled.
                if (!(lifecycleHelper.c as LifecycleTracker).config().isSessionEndDeferred()) {
                    val sessionOwner = lifecycleHelper.c as LifecycleTracker
                    val eventTime = holder.eventTime
                    sessionOwner.sessionTracker.endSession(eventTime, false, false)
                    ((lifecycleHelper.c as LifecycleTracker).sessionTracker.endTask as DelayedRunner).cancel()
                }
                val backgroundLogger = (lifecycleHelper.c as LifecycleTracker).logger()
                val backgroundedAt = holder.backgroundedAt
                backgroundLogger.debugLog.logWithValue("Application backgrounded at: timestamp_millis", backgroundedAt)

                val serviceClient = (lifecycleHelper.c as LifecycleTracker).serviceClient()
                serviceClient.checkOnWorkerThread()
                serviceClient.checkInitialized()
                val remoteService = serviceClient.remoteService()
                remoteService.checkOnWorkerThread()
                remoteService.checkInitialized()
                // The upload task goes to the service when it isn't connected, or when its
                // reported version is at least the threshold in the code.
                if (!remoteService.isServiceConnected() ||
                    remoteService.utils().serviceVersion() >= 242600) {
                    val service = serviceClient.remoteService()
                    service.checkOnWorkerThread()
                    service.checkInitialized()
                    val requestContext = service.buildRequestContext(true)
                    service.runOnService(UploadTask(service, requestContext, 2))
                }

                // The delay is 1000 ms when shouldUploadImmediately accepts the package and upload
                // target. Otherwise it is the configured minimum latency for this package.
                if ((lifecycleHelper.c as LifecycleTracker).config().isEnabled(null, Flags.SGTM_UPLOAD_ENABLED)) {
                    val batchDelayInMs: Long =
                        if ((lifecycleHelper.c as LifecycleTracker).utils().shouldUploadImmediately(
                                (lifecycleHelper.c as LifecycleTracker).context().packageName,
                                    (lifecycleHelper.c as LifecycleTracker).config().uploadTarget
                            ))
                            1000L
                        else (lifecycleHelper.c as LifecycleTracker).config()
                            .getLong((lifecycleHelper.c as LifecycleTracker)
                                .context().packageName, Flags.UPLOAD_MIN_LATENCY)

                    val uploadLogger = (lifecycleHelper.c as LifecycleTracker).logger()
                    uploadLogger.verboseLog.logWithValue(
                        "[sgtm] Scheduling batch upload with minimum latency in millis",
                        batchDelayInMs
                    )
                    // ensureScheduler runs before the scheduler is used, matching the check in
                    // case 28.
                    val measurement = (lifecycleHelper.c as LifecycleTracker).measurement as Uploader2
                    Uploader2.ensureScheduler(measurement.uploadScheduler)
                    measurement.uploadScheduler.scheduleUpload(batchDelayInMs)
                }
            }
            27 -> {
                val measurement = owner as Uploader2
                val utils = measurement.utils
                Uploader2.ensureUtils(utils)
                // Ineligible apps only get a warning; nothing is registered.
                if (!utils.isTriggerEligible()) {
                    val logger = measurement.logger
                    Uploader2.ensureLogger(logger)
                    logger.warnLog.log("registerTrigger called but app not eligible")
                } else {
                    // Any pending service task is cancelled before a new TriggerTask starts on a
                    // fresh thread.
                    val serviceClient = measurement.serviceClient
                    Uploader2.ensureServiceClient(serviceClient)
                    serviceClient.checkOnWorkerThread()
                    val pendingTask = serviceClient.pendingTask
                    if (pendingTask != null) {
                        pendingTask.cancel()
                    }
                    Uploader2.ensureServiceClient(serviceClient)
                    val triggerTask = TriggerTask(serviceClient, 4)
                    Thread(triggerTask).start()
                }
            }
            28 -> {
                // Schedules an upload using the delay read from the UPLOAD_DELAY flag.
                val measurement = (owner as HolderWrapper).measurement as Uploader2
                Uploader2.ensureScheduler(measurement.uploadScheduler)
                measurement.uploadScheduler.scheduleUpload(Flags.UPLOAD_DELAY.get(null) as Long)
            }
            else -> { releaseForcedTimeout() }
        }
    }
}
