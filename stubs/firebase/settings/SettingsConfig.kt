/*
 * Stand-in for Firebase Crashlytics' settings (firebase-crashlytics is not served): when they expire,
 * the session limits, the feature switches and the on-demand upload rate, backoff base and backoff step.
 */
package settings

import note.Backoff
import policy.FetchPolicy

class SettingsConfig(
    @JvmField val expiresAtMillis: Long,
    @JvmField val sessionLimits: Backoff,
    @JvmField val features: FetchPolicy,
    @JvmField val onDemandUploadRatePerMinute: Double,
    @JvmField val onDemandBackoffBase: Double,
    @JvmField val onDemandBackoffStepSeconds: Int
)
