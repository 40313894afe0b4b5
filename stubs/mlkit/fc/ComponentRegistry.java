/*
 * Stand-in for ML Kit's MlKitContext (ML Kit is not served), under the renamed name the OCR code
 * uses: the process-wide component registry. It is made on first use and holds the text recognizer
 * factory; get(Class) returns a registered component, or null.
 */
package fc;

import java.util.HashMap;
import java.util.Map;

import lc.RecognizerFactory;

public final class ComponentRegistry {
    private static ComponentRegistry instance;

    private final Map<Class<?>, Object> components = new HashMap<>();

    private ComponentRegistry() {
        components.put(RecognizerFactory.class, new RecognizerFactory(new ExecutorSelector()));
    }

    public static synchronized ComponentRegistry getInstance() {
        if (instance == null) {
            instance = new ComponentRegistry();
        }
        return instance;
    }

    public synchronized Object get(Class<?> type) {
        return components.get(type);
    }
}
