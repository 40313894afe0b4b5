/*
 * Stands in for the Google Mobile Ads SDK (play-services-ads, not served): the query-signal generator
 * as its webview start-up callback uses it. eventSink gets the start-up events, initAttempts counts
 * start-ups, webViewReady is set once one succeeded. initializeWebView starts one more attempt; there
 * is no SDK core to load here, so it only counts the attempt.
 */
package signals;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class SignalGenerator {
    public final List<String> eventSink = new ArrayList<>();
    public final AtomicInteger initAttempts = new AtomicInteger();
    public final AtomicBoolean webViewReady = new AtomicBoolean();
    public int webViewStarts;

    public void initializeWebView() {
        webViewStarts++;
    }
}
