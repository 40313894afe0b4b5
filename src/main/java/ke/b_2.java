package ke;

import ui.touch.StateListener;

/**
 * The colour picker's colour observer under its short name: a(color, fromUser, propagate) is
 * StateListener.onStateChanged, so a b_2 can be handed wherever a StateListener is taken.
 */
public interface b_2 extends StateListener {
    void a(int color, boolean fromUser, boolean propagate);

    @Override
    default void onStateChanged(int color, boolean fromUser, boolean propagate) {
        a(color, fromUser, propagate);
    }
}
