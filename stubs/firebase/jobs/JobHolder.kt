/*
 * Stand-in for Google Analytics for Firebase's measurement internals (play-services-measurement, not
 * served): the job's side of the measurement job service; callback is the service (a JobCallback).
 */
package jobs

class JobHolder(@JvmField val callback: Any?)
