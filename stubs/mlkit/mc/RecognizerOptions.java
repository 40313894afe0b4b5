/*
 * Stand-in for ML Kit's TextRecognizerOptions (ML Kit is not served), under the renamed name the OCR
 * code uses: the executor to run detection on (null = the default one) and the logger name. Equal
 * options share one recognizer in the factory's cache.
 */
package mc;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class RecognizerOptions {
    public final Executor executor;

    public RecognizerOptions(Executor executor) {
        this.executor = executor;
    }

    public String getLoggerName() {
        return "text-recognition";
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RecognizerOptions && Objects.equals(executor, ((RecognizerOptions) other).executor);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(executor);
    }
}
