/*
 * Stands in for androidx.core's AccessibilityViewCommand under the shrunk name
 * mediaPermissions.ViewCommand (core is served; this extends the real interface): perform forwards to
 * applySwipeDismiss, which gets the view alone and says whether the command was handled.
 */
package mediaPermissions;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public interface ViewCommand extends AccessibilityViewCommand {
    boolean applySwipeDismiss(View view);

    @Override
    default boolean perform(View view, CommandArguments arguments) {
        return applySwipeDismiss(view);
    }
}
