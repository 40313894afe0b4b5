/*
 * Stand-in for Google Analytics for Firebase's measurement internals (play-services-measurement, not
 * served): the SDK's utilities as the recovered code asks them. With no Play services measurement
 * service here, the service version is 0, the app is not eligible for triggers and nothing is
 * uploaded at once.
 */
package app.measurement

class MeasurementUtils {
    fun serviceVersion(): Int = 0

    fun isTriggerEligible(): Boolean = false

    fun shouldUploadImmediately(packageName: String?, uploadTarget: String?): Boolean = false
}
