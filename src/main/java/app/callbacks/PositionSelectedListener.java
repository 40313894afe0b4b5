package app.callbacks;

/** Told which row of a picker list was selected. */
public interface PositionSelectedListener {
    void onPositionSelected(int position);
}
