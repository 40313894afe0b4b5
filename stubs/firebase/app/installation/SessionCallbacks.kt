/*
 * Stand-in for Firebase's session and Crashlytics callbacks (firebase-sessions and
 * firebase-crashlytics are not served): told when a session starts and stops, and asked to pass a
 * Crashlytics event on to Analytics.
 */
package app.installation

import android.os.Bundle

interface SessionCallbacks {
    fun onStart()

    fun onStop()

    fun logToAnalytics(b: Bundle)
}
