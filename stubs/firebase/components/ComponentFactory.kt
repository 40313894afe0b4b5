/*
 * Stand-in for Firebase's ComponentFactory (not served): makes a component's instance from the
 * container, which hands out the components it depends on.
 */
package components

fun interface ComponentFactory {
    fun create(container: ComponentContainer): Any?
}
