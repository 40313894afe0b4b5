/*
 * Each call refreshes the receiver's enabled callbacks, whatever kind holds.
 */
package app.actions

class EnabledUpdater(
    val receiver: EnableStateTracker,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        receiver.updateEnabledCallbacks()
    }
}
