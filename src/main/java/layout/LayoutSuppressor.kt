package layout

import android.view.ViewGroup

/**
 * ViewGroup.suppressLayout (public from API 29, present earlier as a hidden method).
 */
object LayoutSuppressor {
    @JvmStatic
    fun suppressLayout(group: ViewGroup, suppress: Boolean) {
        group.suppressLayout(suppress)
    }
}
