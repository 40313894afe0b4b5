/*
 * Stand-in for ML Kit's cleaner (mlkit common, not served): a phantom reference to an object that runs
 * its cleanup action once the object is collected. references is the set of registered references that
 * keeps them reachable until their cleanup has run (TaskRunner opcode 8 drains the queue).
 */
package cleanup;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class CleanupReference extends PhantomReference<Object> {
    public final Set<CleanupReference> references;
    public final Runnable cleanupAction;

    public CleanupReference(Object referent, ReferenceQueue<Object> queue, Set<CleanupReference> references,
                            Runnable cleanupAction) {
        super(referent, queue);
        this.references = references;
        this.cleanupAction = cleanupAction;
        references.add(this);
    }
}
