package objects

/** Null-safe object helpers. */
object ObjectUtils {
    /** True when both are null or a equals b. */
    @JvmStatic
    fun areEqual(a: Any?, b: Any?): Boolean = a === b || (a != null && a == b)
}
