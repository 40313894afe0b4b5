/*
 * Stand-in for Firebase Crashlytics' clock (firebase-crashlytics is not served), handed to the settings
 * transform; SessionInstallationProvider's defaults read the system clock instead.
 */
package app.installation

interface AppContext
