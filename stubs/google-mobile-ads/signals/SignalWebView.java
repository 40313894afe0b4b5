/*
 * Stands in for the Google Mobile Ads SDK (play-services-ads, not served): the webview that loads the
 * SDK core used to collect query signals. Nothing is loaded here; the type marks a started webview.
 */
package signals;

public class SignalWebView {
}
