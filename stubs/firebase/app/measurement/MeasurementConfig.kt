/*
 * Stand-in for Google Analytics for Firebase's measurement internals (play-services-measurement, not
 * served): the SDK's configuration, read through its flags (see Flags). Session ends are not deferred
 * and no upload target is set.
 */
package app.measurement

class MeasurementConfig {
    @JvmField
    var uploadTarget: String? = null

    fun isSessionEndDeferred(): Boolean = false

    fun isEnabled(appId: String?, flag: Flags.Flag): Boolean = flag.get(appId) == true

    fun getLong(appId: String?, flag: Flags.Flag): Long = (flag.get(appId) as Number).toLong()
}
