/*
 * Stands in for google-http-client's FileContent under the shrunk name the backup code uses (the
 * library is served; FileContent is final, so this is a thin content class that hands every call to
 * a real FileContent): the backup zip as upload content.
 */
package app.backup;

import com.google.api.client.http.AbstractInputStreamContent;
import com.google.api.client.http.FileContent;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public final class FileUploadContent extends AbstractInputStreamContent {
    private final FileContent content;

    public FileUploadContent(File file) {
        super("application/zip");
        this.content = new FileContent("application/zip", file);
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return content.getInputStream();
    }

    @Override
    public long getLength() throws IOException {
        return content.getLength();
    }

    @Override
    public boolean retrySupported() {
        return content.retrySupported();
    }
}
