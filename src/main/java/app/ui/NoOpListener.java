package app.ui;

import events.EventListener;

/**
 * Implements EventListener without adding any members of its own.
 */
public final class NoOpListener implements EventListener {
    public NoOpListener() {
    }
}
