/*
 * Stand-in for Google Analytics for Firebase's measurement internals (play-services-measurement, not
 * served): the SDK core as DispatchRunnable types 26-28 use it, with its utilities, logger, service
 * client and upload scheduler; the ensure* checks throw when a component is missing.
 */
package app.measurement

class Uploader2 {
    @JvmField
    val utils = MeasurementUtils()
    @JvmField
    val logger = MeasurementLogger()
    @JvmField
    val serviceClient = ServiceClient()
    @JvmField
    val uploadScheduler = UploadScheduler()

    companion object {
        private fun ensure(component: Any?) {
            if (component == null) {
                throw IllegalStateException("Component not created")
            }
        }

        @JvmStatic
        fun ensureUtils(component: Any?) = ensure(component)

        @JvmStatic
        fun ensureLogger(component: Any?) = ensure(component)

        @JvmStatic
        fun ensureServiceClient(component: Any?) = ensure(component)

        @JvmStatic
        fun ensureScheduler(component: Any?) = ensure(component)
    }
}
