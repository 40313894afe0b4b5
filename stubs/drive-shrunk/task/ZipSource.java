/*
 * Stands in for the Drive v3 client's Files collection (drive.files()) under the shrunk name the
 * backup and restore tasks use (the Drive client is served; this is a thin subclass of the real
 * class). The int is the shrinker's class-merge code (23) and picks nothing here. Also imported as
 * archive.ZipSource.
 */
package task;

import com.google.api.services.drive.Drive;

public class ZipSource extends Drive.Files {
    public ZipSource(Drive drive, int kind) {
        drive.super();
    }
}
