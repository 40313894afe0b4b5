/*
 * Stand-in for Firebase Sessions' session datastore (firebase-sessions is not served): dataFlow is
 * the flow of stored session data that collectFlow follows, and onDataChanged keeps the latest value
 * it was handed.
 */
package app.state

import kotlinx.coroutines.flow.Flow

class StateViewModel(@JvmField val dataFlow: Flow<Any?>) {
    @Volatile
    @JvmField
    var current: Any? = null

    fun onDataChanged(data: Any?) {
        current = data
    }
}
