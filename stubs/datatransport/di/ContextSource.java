/*
 * Stand-in for the Firebase transport runtime's provider of the application context (a
 * javax.inject.Provider in the runtime, which is not served): get gives the context.
 */
package di;

public interface ContextSource {
    Object get();
}
