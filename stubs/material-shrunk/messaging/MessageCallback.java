/*
 * Stands in for a Handler.Callback of material's (material is served; its callbacks are anonymous
 * classes), under one shrunk name with the shrinker's class-merge code. Kind 1 is the callback of
 * the main-thread handler that MainHandler builds and does not keep, so no message reaches it: it
 * handles none (false).
 */
package messaging;

import android.os.Handler;
import android.os.Message;

public final class MessageCallback implements Handler.Callback {
    public final int kind;

    public MessageCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message message) {
        return false;
    }
}
