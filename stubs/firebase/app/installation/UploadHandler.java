/*
 * Stand-in for Google Analytics for Firebase's measurement internals (play-services-measurement, not
 * served): what the upload service does with the response to an upload (url, HTTP status, error,
 * body, headers).
 */
package app.installation;

import java.util.Map;

public interface UploadHandler {
    void onResponse(String url, int status, Throwable error, byte[] body, Map headers);
}
