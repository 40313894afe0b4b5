/*
 * Stand-in for Firebase Crashlytics' file store (firebase-crashlytics is not served): rootDir is the
 * folder its files (settings cache, reports) live in.
 */
package files;

import java.io.File;

public final class FileStore {
    public final File rootDir;

    public FileStore(File rootDir) {
        this.rootDir = rootDir;
    }
}
