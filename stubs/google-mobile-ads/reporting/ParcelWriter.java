/*
 * Stands in for the Google Mobile Ads SDK (play-services-ads, not served): its reporting of SDK events
 * as a name and key/value pairs. There is no ping server here: the event is added to the sink as
 * "name key=value ..." and written to the log.
 */
package reporting;

import android.util.Log;
import android.util.Pair;

import java.util.List;

public final class ParcelWriter {
    private ParcelWriter() {
    }

    public static void reportEvent(List<String> sink, String name, Pair... params) {
        StringBuilder event = new StringBuilder(name);
        for (Pair param : params) {
            event.append(' ').append(param.first).append('=').append(param.second);
        }
        sink.add(event.toString());
        Log.d("Ads", event.toString());
    }
}
