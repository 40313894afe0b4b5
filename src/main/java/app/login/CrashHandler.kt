/*
 * Handles uncaught exceptions by scanning the throwable and each of its causes for a stack frame
 * that i_2.r accepts. On a match it passes the throwable to AdManager.trackFacebookFeatureUsage
 * and saves a CrashReport ReportData. In every case it then forwards the exception to the handler
 * given to the constructor.
 */
package app.login

import app.ads.AdManager
import app.instrument.ReportData
import app.instrument.ReportKind

import kotlin.jvm.internal.i_2

class CrashHandler(slate: Thread.UncaughtExceptionHandler?) :
    Thread.UncaughtExceptionHandler {
    companion object {
        @JvmField
        var instance: CrashHandler? = null

        @JvmField
        val helper = LoginHelper(0, 0)

        @JvmField
        val TAG: String? = CrashHandler::class.java.canonicalName
    }

    @JvmField
    val defaultHandler: Thread.UncaughtExceptionHandler? = slate

    override fun uncaughtException(t: Thread, e: Throwable) {
        var isValid = false
        var previous: Throwable? = null
        var candidate: Throwable? = e
        // walks the cause chain and stops at a cause that refers to itself
        search@ while (candidate != null && candidate !== previous) {
            val callStackItems = candidate.stackTrace
            for (element in callStackItems) {
                if (i_2.r(element)) {
                    isValid = true
                    // The labelled break leaves both loops at the first matching frame, so no
                    // later frame or cause is checked.
                    break@search
                }
            }
            previous = candidate
            candidate = candidate.cause
        }
        if (isValid) {
            AdManager.trackFacebookFeatureUsage(e)
            ReportData(
                e,
                ReportKind.CrashReport
            ).save()
        }
        // This runs whether or not a report was saved; with a null handler the exception goes no
        // further.
        defaultHandler?.uncaughtException(t, e)
    }
}
