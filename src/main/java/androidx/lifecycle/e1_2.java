package androidx.lifecycle;

/**
 * ViewModelStoreOwner under the shrunk name AdManager's saved-state helpers use.
 */
public interface e1_2 extends ViewModelStoreOwner {
}
