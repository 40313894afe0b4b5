/*
 * Stands in for androidx.core's NotificationCompat.Builder under its shrunk name f0.v_2 (core is
 * served; this is a thin subclass of the real builder). Shrunk members: x the notification whose
 * icon and flags the posters set, j the priority, g the content intent, b the action list (the
 * builder's own), d(title) setContentTitle, c(text) setContentText, f(flag, on) setFlag, i(style)
 * setStyle, a() build, static b(text) limitCharSequenceLength.
 */
package f0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;

public class v_2 extends NotificationCompat.Builder {
    public final Notification x = new Notification();
    public final ArrayList<NotificationCompat.Action> b;
    public int j;
    public PendingIntent g;

    public v_2(Context context, String channelId) {
        super(context, channelId);
        b = mActions;
    }

    public static CharSequence b(CharSequence text) {
        return limitCharSequenceLength(text);
    }

    public final void d(CharSequence title) {
        setContentTitle(title);
    }

    public final void c(CharSequence text) {
        setContentText(text);
    }

    public final void f(int flag, boolean on) {
        if (on) {
            x.flags |= flag;
        } else {
            x.flags &= ~flag;
        }
    }

    public final void i(NotificationCompat.Style style) {
        setStyle(style);
    }

    public final Notification a() {
        setSmallIcon(x.icon);
        setPriority(j);
        setContentIntent(g);
        setAutoCancel((x.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        setOngoing((x.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        setOnlyAlertOnce((x.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0);
        Notification notification = build();
        notification.flags |= x.flags;
        return notification;
    }
}
