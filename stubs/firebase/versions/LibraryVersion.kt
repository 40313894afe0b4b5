/*
 * Stand-in for Firebase's LibraryVersion (not served): a library name and its version, as
 * reported in the platform's user agent.
 */
package versions

class LibraryVersion(@JvmField val libraryName: String, @JvmField val version: String)
