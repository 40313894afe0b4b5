/*
 * Stand-in for ML Kit's model resource (mlkit common, not served): a resource shared by the tasks that
 * use it. counter counts the users, active says it is loaded; release frees it (TaskRunner opcode 10
 * calls it when the last user is done).
 */
package resources;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class RefCountedResource {
    public final AtomicInteger counter = new AtomicInteger();
    public final AtomicBoolean active = new AtomicBoolean();
    private final Runnable onRelease;

    public RefCountedResource(Runnable onRelease) {
        this.onRelease = onRelease;
    }

    public void release() {
        onRelease.run();
    }
}
