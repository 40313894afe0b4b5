/*
 * Stand-in for Firebase Sessions' SessionGenerator (firebase-sessions is not served). The app only
 * asks FirebaseApp for it by type; this build registers none, so nothing creates one.
 */
package app.state

class SessionGenerator
