/*
 * One ActivityRunnable, built with 4, is shared once initialized.
 */
package diary;

import runnables.ActivityRunnable;

public interface LazyConstants {

    ActivityRunnable sharedCache = new ActivityRunnable(4);
}
