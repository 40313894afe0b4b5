package app.modules;

import com.google.android.gms.dynamite.DynamiteModule;

/**
 * Which copy of a Play services module to load (the served SelectionResult): the two versions
 * seen and the choice, -1 local, 1 remote, 0 none. It starts with the given choice.
 */
public class ModuleSelection extends DynamiteModule.VersionPolicy.SelectionResult {
    public ModuleSelection(int selection) {
        this.selection = selection;
    }
}
