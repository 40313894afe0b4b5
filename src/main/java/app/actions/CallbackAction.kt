/*
 * Forwards a back event to an EnableStateTracker: kind 1 cancels, and every other kind presses
 * back.
 */
package app.actions

class CallbackAction(
    val tracker: EnableStateTracker,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> tracker.onBackCancelled()
            else -> tracker.onBackPressed()
        }
    }
}
