package j4;

/**
 * ViewModelProvider's keys under their shrunk name: b is VIEW_MODEL_KEY, the creation-extras key of
 * the requested view model's key.
 */
public final class f_2 {
    public static final i4.c_2 b = new i4.c_2();

    private f_2() {
    }
}
