/*
 * Stand-in for androidx.fragment's BackStackRecord (FragmentTransaction) under the shrunk name the
 * unlock screen uses: a thin wrapper over a real transaction of the wrapped FragmentManager.
 * addOperation(containerId, fragment, tag, 1) is add(); commit(true) commits allowing state loss.
 */
package fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public final class DefaultFragmentTransaction {
    public final FragmentTransaction transaction;

    public DefaultFragmentTransaction(FragmentManager manager) {
        this.transaction = manager.manager.beginTransaction();
    }

    public void addOperation(int containerViewId, Fragment fragment, String tag, int command) {
        transaction.add(containerViewId, fragment, tag);
    }

    public int commit(boolean allowStateLoss) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
