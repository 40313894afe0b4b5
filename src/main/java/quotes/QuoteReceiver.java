package quotes;

import android.content.BroadcastReceiver;

/**
 * The receiver type of the quotes part, registered not exported through
 * NotificationHelper.registerQuoteReceiver; what a broadcast does is up to the subclass.
 */
public abstract class QuoteReceiver extends BroadcastReceiver {
}
