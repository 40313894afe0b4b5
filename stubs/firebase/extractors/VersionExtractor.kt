/*
 * Stand-in for Firebase's LibraryVersionComponent.VersionExtractor (not served): reads a
 * library's version from the app's Context.
 */
package extractors

import android.content.Context

fun interface VersionExtractor {
    fun extract(context: Context): String
}
