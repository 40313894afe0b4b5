package app.lock;

/**
 * The app-wide lock listener that BaseActivity holds in appStateListener. LockManager implements
 * it; every screen's lifecycle calls and the screen-on check reach the lock through it.
 */
public interface AppStateListener {
}
