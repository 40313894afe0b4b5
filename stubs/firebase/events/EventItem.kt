/*
 * Stand-in for Google Analytics for Firebase's measurement internals (play-services-measurement, not
 * served): one event, its name and parameters, as it is handed to the SDK's event executor (TaskRunner
 * opcode 16).
 */
package events

import android.os.Bundle

class EventItem(@JvmField val name: String, @JvmField val params: Bundle?)
