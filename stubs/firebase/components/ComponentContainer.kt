/*
 * Stand-in for Firebase's ComponentContainer (not served): hands out the instance of a component
 * by the interface it provides.
 */
package components

interface ComponentContainer {
    fun <T> get(type: Class<T>): T?
}
