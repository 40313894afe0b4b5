package app.core;

/**
 * What ActionReceiver kind 0 hands a broadcast to: the object that handles it.
 */
public interface BroadcastHandler {
    void handleBroadcast();
}
