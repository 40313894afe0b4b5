/*
 * Stand-in for Google Play services' counted wake lock (play-services-stats, not served; Firebase's
 * measurement and messaging hold it): a count of holds over one partial platform wake lock, and its
 * timeout release, which DispatchRunnable's default case forces. release drops one hold; releaseNow
 * drops one hold without the held check, and the platform lock goes when no hold is left.
 */
package app.wakelock;

import android.content.Context;
import android.os.PowerManager;

public final class WakeLockHolder {
    public final Object lock = new Object();
    public final String tag;
    public int count;
    private final PowerManager.WakeLock wakeLock;

    public WakeLockHolder(Context context, String tag) {
        this.tag = tag;
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        this.wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, tag);
        this.wakeLock.setReferenceCounted(false);
    }

    public boolean isHeld() {
        synchronized (lock) {
            return count > 0;
        }
    }

    public void release() {
        synchronized (lock) {
            if (count > 0) {
                releaseNow();
            }
        }
    }

    public void releaseNow() {
        synchronized (lock) {
            count--;
            if (count <= 0) {
                count = 0;
                if (wakeLock.isHeld()) {
                    wakeLock.release();
                }
            }
        }
    }
}
