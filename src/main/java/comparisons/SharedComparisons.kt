package comparisons

/**
 * Equivalence used by distinct flows unless told otherwise: plain equality.
 */
object SharedComparisons {
    @JvmField
    val defaultAreEquivalent: (Any?, Any?) -> Boolean = { old, new -> old == new }
}
