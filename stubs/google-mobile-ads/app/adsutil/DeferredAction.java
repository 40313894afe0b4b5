// Stands in for the Google Mobile Ads SDK (play-services-ads, not served): an action that
// DispatchRunnable type 24 performs once it is run.
package app.adsutil;

public final class DeferredAction {

    private final Runnable action;

    public DeferredAction(Runnable action) {
        this.action = action;
    }

    public void perform() {
        action.run();
    }
}
