package mathutil

/** Small integer helpers. */
object Arithmetic {
    /** The sum of the four values. */
    @JvmStatic
    fun sum(a: Int, b: Int, c: Int, d: Int): Int = a + b + c + d
}
