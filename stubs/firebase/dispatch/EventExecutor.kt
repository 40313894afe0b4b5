/*
 * Stand-in for Google Analytics for Firebase's measurement internals (play-services-measurement, not
 * served): the SDK's event executor. submit runs a unit of work on the calling (worker) thread;
 * submitEvent keeps the event, as there is no measurement service here to send it to.
 */
package dispatch

import events.EventItem

class EventExecutor {
    @JvmField
    val events = ArrayList<EventItem>()

    fun submit(task: TaskDispatcher) {
        task.run()
    }

    fun submitEvent(event: EventItem) {
        synchronized(events) {
            events.add(event)
        }
    }
}
