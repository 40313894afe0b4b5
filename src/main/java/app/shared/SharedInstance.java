package app.shared;

/** The one shared object that a provider hands out to every caller. */
public final class SharedInstance {
    public static final SharedInstance instance = new SharedInstance();

    private SharedInstance() {
    }
}
