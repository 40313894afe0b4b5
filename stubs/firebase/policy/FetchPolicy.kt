/*
 * Stand-in for Firebase Crashlytics' feature switches (firebase-crashlytics is not served): whether
 * crash reports, ANRs and build ids are collected.
 */
package policy

class FetchPolicy(
    @JvmField val collectReports: Boolean,
    @JvmField val collectAnrs: Boolean,
    @JvmField val collectBuildIds: Boolean
)
