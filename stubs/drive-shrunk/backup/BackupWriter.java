/*
 * Stands in for the Drive v3 client's files.list request under the shrunk name the backup and
 * restore tasks use (the Drive client is served; this is a thin subclass of the real class):
 * start() and execute() send it and return the FileList.
 */
package backup;

import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.FileList;

import java.io.IOException;

import task.ZipSource;

public class BackupWriter extends Drive.Files.List {
    public BackupWriter(ZipSource files) {
        files.super();
    }

    public FileList start() throws IOException {
        return execute();
    }
}
