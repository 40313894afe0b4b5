package events;

/**
 * Progress callbacks of a running stream or gesture: started, progress, pressure, cleared.
 * PatternLockListener takes them and does nothing with them.
 */
public interface StreamListener {
    void onStart();

    void onProgress(int progress);

    void onPressure(float pressure);

    void onPatternCleared();
}
