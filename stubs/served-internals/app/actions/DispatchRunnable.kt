/*
 * Stands in for the fallback back action of a later androidx.activity release's ComponentActivity
 * (activity is served at 1.2.4): kind 1 is the activity's own back handling when no back callback
 * is enabled. It forwards to the served activity's dispatcher, which ends in the activity's
 * own back handling when nothing else takes the press.
 */
package app.actions

class DispatchRunnable(@JvmField val activity: HostActivity, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
