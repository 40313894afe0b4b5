/*
 * Stand-in for Google Analytics for Firebase's measurement internals (play-services-measurement, not
 * served): the measurement job service, told that the upload job of the given parameters is done.
 */
package app.installation

import android.app.job.JobParameters

interface JobCallback {
    fun onJobFinished(params: JobParameters)
}
