/*
 * Stand-in for Google Analytics for Firebase's measurement internals (play-services-measurement, not
 * served): the SDK's activity-lifecycle part as DispatchRunnable type 26 (the app going to the
 * background) uses it, with the SDK components it reaches from there; measurement is the SDK core
 * (an Uploader2).
 */
package app.measurement

import android.content.Context

class LifecycleTracker(private val context: Context, @JvmField val measurement: Any?) {
    @JvmField
    var inBackground = false
    @JvmField
    val sessionTracker = SessionTracker()
    private val logger = MeasurementLogger()
    private val prefs = Prefs()
    private val config = MeasurementConfig()
    private val serviceClient = ServiceClient()
    private val utils = MeasurementUtils()

    fun checkOnWorkerThread() {}

    fun logger(): MeasurementLogger = logger

    fun prefs(): Prefs = prefs

    fun config(): MeasurementConfig = config

    fun serviceClient(): ServiceClient = serviceClient

    fun utils(): MeasurementUtils = utils

    fun context(): Context = context

    /** The SDK's stored state; backgroundedFlag says the app was last seen going to the background. */
    class Prefs {
        @JvmField
        val backgroundedFlag = Flag()

        class Flag {
            @Volatile
            @JvmField
            var value = false

            fun set(value: Boolean) {
                this.value = value
            }
        }
    }
}
