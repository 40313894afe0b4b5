/*
 * Stand-in for the Firebase transport runtime's dependency-injection provider (javax.inject.Provider
 * as its generated factories implement it; the transport runtime is not served): get gives the value
 * it provides.
 */
package inject;

public interface ValueProvider {
    Object get();
}
