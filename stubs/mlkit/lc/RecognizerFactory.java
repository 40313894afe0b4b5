/*
 * Stand-in for ML Kit's text recognizer factory (ML Kit is not served), under the renamed name the
 * OCR code uses: recognizerCache hands out one recognizer per options value, made on first request;
 * executorSelector supplies the default executor.
 */
package lc;

import java.util.HashMap;
import java.util.Map;

import fc.ExecutorSelector;

public final class RecognizerFactory {
    public final Cache recognizerCache = new Cache();
    public final ExecutorSelector executorSelector;

    public RecognizerFactory(ExecutorSelector executorSelector) {
        this.executorSelector = executorSelector;
    }

    public static final class Cache {
        private final Map<Object, RecognizerEngine> engines = new HashMap<>();

        public synchronized RecognizerEngine get(Object options) {
            RecognizerEngine engine = engines.get(options);
            if (engine == null) {
                engine = new RecognizerEngine();
                engines.put(options, engine);
            }
            return engine;
        }
    }
}
