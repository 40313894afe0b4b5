/*
 * Stand-in for androidx.localbroadcastmanager's LocalBroadcastManager registry under the shrunk name
 * the app's receiver uses (the served class keeps it private): each registered receiver with the
 * filter it listens to. The receiver branch reads it under the registry's lock.
 */
package app.events;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import java.util.HashMap;

public final class ReceiverRegistry {
    public final HashMap<BroadcastReceiver, IntentFilter> receiverFilters = new HashMap<>();
}
