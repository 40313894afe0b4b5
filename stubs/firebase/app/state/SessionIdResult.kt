/*
 * Stand-in for Firebase Sessions' installation id pair (firebase-sessions is not served): the
 * Firebase installation id and its auth token, either of which may be "" when its fetch failed.
 */
package app.state

class SessionIdResult(@JvmField val fid: String, @JvmField val token: String)
