// Stands in for the Google Mobile Ads SDK (play-services-ads, not served): a deferred SDK call that
// DispatchRunnable type 22 makes on the thread it was posted to.
package app.adcalls;

public final class AdCallHolder {

    private final Runnable body;

    public AdCallHolder(Runnable body) {
        this.body = body;
    }

    public void call() {
        body.run();
    }
}
