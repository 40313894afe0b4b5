/*
 * Stand-in for Firebase's value-component factory (not served): always hands out the same
 * instance; kind names its use.
 */
package components

class InstanceFactory(@JvmField val instance: Any?, @JvmField val kind: Int) : ComponentFactory {
    override fun create(container: ComponentContainer): Any? = instance
}
