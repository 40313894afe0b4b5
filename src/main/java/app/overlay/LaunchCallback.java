package app.overlay;

/**
 * Told how an ad's launch went: zza(launched) for an intent, zzb(result) for a link opened by its
 * URI (5 launched, 6 nothing could open it).
 */
public interface LaunchCallback {
    void zza(boolean launched);

    void zzb(int result);
}
