/*
 * Stand-in for firebase-components' deferred handler (Firebase is not served): handed the provider
 * of the analytics logger once it is available, and records an event through it.
 */
package inject;

public interface EventRecorder {
    void recordEvent(LazyProvider provider);
}
