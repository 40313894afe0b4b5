/*
 * Stand-in for ML Kit's MobileVisionBase (ML Kit is not served), under the renamed name the OCR code
 * uses: the recognizer, the executor detection runs on, the queue that runs it, the closed flag and
 * the source that cancels queued work.
 */
package ic;

import com.google.android.gms.tasks.CancellationTokenSource;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import lc.RecognizerEngine;

public class TextDetector {
    public final RecognizerEngine engine;
    public final Executor executor;
    public final TaskQueue taskQueue = new TaskQueue();
    public final AtomicBoolean closed = new AtomicBoolean(false);
    public final CancellationTokenSource cancellationSource = new CancellationTokenSource();

    public TextDetector(RecognizerEngine engine, Executor executor) {
        this.engine = engine;
        this.executor = executor;
    }
}
