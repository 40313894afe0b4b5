/*
 * Stand-in for Firebase Sessions (firebase-sessions is not served): gives the current session id, or
 * null when there is none.
 */
package session

interface SessionIdSource {
    fun getSessionId(): String?
}
