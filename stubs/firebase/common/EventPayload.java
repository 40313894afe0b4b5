/*
 * Stand-in for the parameters of an analytics event (Firebase is not served): a Bundle of named
 * values.
 */
package common;

import android.os.Bundle;

public final class EventPayload {
    public final Bundle params;

    public EventPayload(Bundle params) {
        this.params = params;
    }
}
