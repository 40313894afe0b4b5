/*
 * Stand-in for Firebase Crashlytics' settings transform (firebase-crashlytics is not served): builds
 * the settings from a clock and the settings JSON.
 */
package settings

import app.installation.AppContext
import org.json.JSONObject

interface SettingsSource {
    fun createSettings(data: AppContext?, body: JSONObject?): SettingsConfig
}
