/*
 * Stand-in for Firebase's component Dependency (not served): a component needs an instance of
 * type; required ones must be present.
 */
package components

class ComponentDependency(@JvmField val type: Class<*>, @JvmField val required: Boolean) {
    companion object {
        @JvmStatic
        fun required(type: Class<*>): ComponentDependency = ComponentDependency(type, true)
    }
}
