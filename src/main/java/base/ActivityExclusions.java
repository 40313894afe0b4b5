package base;

import java.util.HashSet;
import java.util.Set;

/**
 * Base of LockManager: the class names of the activities that the lock neither counts nor
 * re-locks.
 */
public abstract class ActivityExclusions {
    public final Set<String> excludedNames;

    protected ActivityExclusions(int capacity) {
        this.excludedNames = new HashSet<>(capacity);
    }
}
