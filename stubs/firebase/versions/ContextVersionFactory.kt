/*
 * Stand-in for Firebase's library-version component factory (not served): the version of
 * libraryName is read from the app's Context by extractor; kind names its use.
 */
package versions

import android.content.Context
import components.ComponentContainer
import components.ComponentFactory
import extractors.VersionExtractor

class ContextVersionFactory(
    @JvmField val libraryName: String,
    @JvmField val extractor: VersionExtractor,
    @JvmField val kind: Int
) : ComponentFactory {
    override fun create(container: ComponentContainer): Any? {
        val context = checkNotNull(container.get(Context::class.java)) { "No Context in the container" }
        return LibraryVersion(libraryName, extractor.extract(context))
    }
}
