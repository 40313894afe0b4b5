package tasks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Watches one system broadcast for a screen. kind 23 watches the screen turning on
 * (ACTION_SCREEN_ON), kind 22 the home and recent-apps keys (ACTION_CLOSE_SYSTEM_DIALOGS).
 * receiver handles the broadcast and acts only while listener is set.
 */
public final class ServiceTask {
    public final Context context;
    public final int kind;
    public Object listener;
    public BroadcastReceiver receiver;

    public ServiceTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    /** Registers receiver with the screen's own context, so onReceive gets that context back. */
    public void register() {
        String action = kind == 23 ? Intent.ACTION_SCREEN_ON : Intent.ACTION_CLOSE_SYSTEM_DIALOGS;
        context.registerReceiver(receiver, new IntentFilter(action));
    }
}
