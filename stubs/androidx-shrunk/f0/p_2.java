/*
 * Stands in for androidx.core's NotificationCompat.Action under its shrunk name f0.p_2 (core is
 * served; this is a thin subclass of the real action): icon, title and the intent sent on a tap.
 */
package f0;

import android.app.PendingIntent;

import androidx.core.app.NotificationCompat;

public class p_2 extends NotificationCompat.Action {
    public p_2(int icon, CharSequence title, PendingIntent intent) {
        super(icon, title, intent);
    }
}
