package e2;

/**
 * SavedStateRegistry.SavedStateProvider under its shrunk name (what e_2 keeps per key).
 */
public interface c_2 {
}
