/*
 * A static initializer sets NONE to 0 and constructs an AppConstantsCompanion, discarding it.
 */
package constants;

public abstract class AppConstants {

    public static final int NONE;

    static {
        NONE = 0;
        new AppConstantsCompanion();
    }
}
