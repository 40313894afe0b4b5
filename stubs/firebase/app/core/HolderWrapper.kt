/*
 * Stand-in for Google Analytics for Firebase's measurement internals (play-services-measurement, not
 * served): a holder of the SDK core (measurement, an Uploader2), as DispatchRunnable type 28 (batches
 * available) reads it.
 */
package app.core

class HolderWrapper(@JvmField val measurement: Any?)
