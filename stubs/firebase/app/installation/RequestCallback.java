/*
 * Stand-in for Google Analytics for Firebase's measurement internals (play-services-measurement, not
 * served): the callback of one network request, with the url, HTTP status, error, body and headers.
 */
package app.installation;

import java.util.Map;

public interface RequestCallback {
    void onDeferredLinkResponse(String url, int status, Throwable error, byte[] body, Map headers);
}
