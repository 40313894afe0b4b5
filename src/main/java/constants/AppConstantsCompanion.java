package constants;

/**
 * The companion object of AppConstants, made once when AppConstants is loaded. It holds nothing.
 */
public final class AppConstantsCompanion {
}
