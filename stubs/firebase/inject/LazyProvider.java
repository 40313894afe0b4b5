/*
 * Stand-in for firebase-components' Provider (Firebase is not served): gives the instance of a
 * component when asked.
 */
package inject;

public interface LazyProvider {
    Object get();
}
