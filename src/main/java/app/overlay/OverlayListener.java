package app.overlay;

/** Told when an ad's overlay has launched what was clicked (zzg). */
public interface OverlayListener {
    void zzg();
}
