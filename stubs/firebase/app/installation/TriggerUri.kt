/*
 * Stand-in for Google Analytics for Firebase's measurement internals (play-services-measurement, not
 * served): a trigger URI waiting to be registered.
 */
package app.installation

class TriggerUri(@JvmField val uri: String)
