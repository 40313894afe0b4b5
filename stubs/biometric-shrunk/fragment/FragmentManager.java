/*
 * Stand-in for androidx.fragment's FragmentManager under the shrunk name the unlock screen uses
 * (fragment is served, but the calls the shrunk copy makes are package-private there): a thin
 * wrapper that hands each call to the activity's real FragmentManager.
 */
package fragment;

import androidx.fragment.app.Fragment;

public final class FragmentManager {
    public final androidx.fragment.app.FragmentManager manager;

    public FragmentManager(androidx.fragment.app.FragmentManager manager) {
        this.manager = manager;
    }

    public boolean isStateSaved() {
        return manager.isStateSaved();
    }

    public Fragment findFragmentByTag(String tag) {
        return manager.findFragmentByTag(tag);
    }

    /** Runs the pending transactions now. */
    public boolean executePendingActions(boolean allowStateLoss) {
        return manager.executePendingTransactions();
    }

    /** Nothing is left to flush once the pending transactions have run. */
    public void flushTransactions() {
    }
}
