/*
 * Stand-in for Google Analytics for Firebase's measurement internals (play-services-measurement, not
 * served): the current screen as it is sent to the measurement service.
 */
package app.installation

class ScreenInfo(@JvmField val timestamp: Long, @JvmField val name: String?, @JvmField val id: String?)
