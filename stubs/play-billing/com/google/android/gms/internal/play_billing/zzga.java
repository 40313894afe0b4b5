// Stand-in for Play Billing's internal log event record (com.google.android.gms.internal.play_billing.zzga), which
// is not served. The real library sends these events as telemetry; this stand-in only carries them to the log.
package com.google.android.gms.internal.play_billing;

public final class zzga {

    /** true for a failed call, false for a success or state event. */
    public final boolean failure;
    /** Why the event was raised (the event code the callers pass). */
    public final int reason;
    /** The client call the event belongs to (2 launch billing flow, 6 start connection ...). */
    public final int api;
    public final int responseCode;
    public final String debugMessage;

    public zzga(boolean failure, int reason, int api, int responseCode, String debugMessage) {
        this.failure = failure;
        this.reason = reason;
        this.api = api;
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    @Override
    public String toString() {
        return (failure ? "failure" : "event") + " reason=" + reason + " api=" + api + " responseCode=" + responseCode
                + (debugMessage == null || debugMessage.isEmpty() ? "" : " message=" + debugMessage);
    }
}
