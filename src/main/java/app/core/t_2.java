package app.core;

/**
 * AdManager's mode handlers (modeOneHandler = mode 1, modeTwoHandler = mode 2). Only the mode is
 * kept; nothing in the app reads these handlers yet.
 */
public final class t_2 {
    public final int mode;

    public t_2(int mode) {
        this.mode = mode;
    }
}
