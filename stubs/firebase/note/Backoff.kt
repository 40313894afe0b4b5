/*
 * Stand-in for Firebase Crashlytics' session settings (firebase-crashlytics is not served): how many
 * custom exception events and how many complete sessions are kept.
 */
package note

class Backoff(@JvmField val maxCustomExceptionEvents: Int, @JvmField val maxCompleteSessions: Int)
