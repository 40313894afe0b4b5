package selectors

/**
 * Key selector used by distinct flows unless told otherwise: the value itself.
 */
object SharedSelectors {
    @JvmField
    val defaultKeySelector: (Any?) -> Any? = { it }
}
