package androidx.lifecycle;

import java.util.LinkedHashMap;

/**
 * SavedStateHandlesVM under its shrunk name: the view model keeping one saved-state handle (p0_2)
 * per view-model key in a.
 */
public final class s0_2 extends ViewModel {
    public final LinkedHashMap a = new LinkedHashMap();
}
