/*
 * Stands in for kotlinx.coroutines' CancellableContinuationImpl (kotlinx-coroutines is served; the
 * real one is internal): here only its link to the parent job, which detachChild disposes so that
 * the parent no longer waits on it.
 */
package dispatch;

import kotlinx.coroutines.DisposableHandle;

public class CancellableTask {
    public volatile DisposableHandle parentHandle;

    public CancellableTask(DisposableHandle parentHandle) {
        this.parentHandle = parentHandle;
    }

    public void detachChild() {
        DisposableHandle handle = this.parentHandle;
        if (handle != null) {
            handle.dispose();
            this.parentHandle = null;
        }
    }
}
