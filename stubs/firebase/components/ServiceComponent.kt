/*
 * Stand-in for Firebase's component model (Component and its Builder; not served): a component
 * says which interface it provides, its kind (1 = value, the rest = always-created), the other
 * components it needs and the factory that makes it.
 */
package components

class ServiceComponent<T>(
    @JvmField val providedInterface: Class<T>,
    @JvmField val kind: Int,
    @JvmField val dependencies: List<ComponentDependency>,
    @JvmField val factory: ComponentFactory
) {
    class Builder<T>(@JvmField val providedInterface: Class<T>) {
        @JvmField
        var kind: Int = 0

        @JvmField
        var factory: ComponentFactory? = null

        private val dependencies = ArrayList<ComponentDependency>()

        fun add(dependency: ComponentDependency): Builder<T> {
            dependencies.add(dependency)
            return this
        }

        fun build(): ServiceComponent<T> {
            return ServiceComponent(providedInterface, kind, ArrayList(dependencies), factory!!)
        }
    }

    companion object {
        @JvmStatic
        fun <T> builder(providedInterface: Class<T>): Builder<T> = Builder(providedInterface)
    }
}
