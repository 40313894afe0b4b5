package androidx.work.impl

import android.content.Context
import com.google.android.gms.tasks.TaskCompletionSource
import settings.AdDefaults

/**
 * App task (not a WorkManager class) of AdUtils.initializeProxyNotifications: stores whether
 * notification delegation is on, marks the set-up as done and completes the caller's task.
 */
class b_2(
    @JvmField val context: Context,
    @JvmField val delegationEnabled: Boolean,
    @JvmField val source: TaskCompletionSource<Any?>
) : Runnable {
    override fun run() {
        AdDefaults.getEditor(context)
            .putBoolean("proxy_notification_delegation_enabled", delegationEnabled)
            .putBoolean("proxy_notification_initialized", true)
            .apply()
        source.trySetResult(null)
    }
}
