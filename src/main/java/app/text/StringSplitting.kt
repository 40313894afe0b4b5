package app.text

/**
 * Splitting text on delimiters, as LoginHelper reads the comma-separated scopes and the
 * dot-separated signed request. The last argument is the mask of arguments left at their
 * defaults, as Kotlin passes it: with bit 4 set the limit is the default 0 (no limit). Matching is
 * case-sensitive.
 */
object StringSplitting {
    @JvmStatic
    fun split(text: CharSequence, delimiters: Array<String>, limit: Int, defaults: Int): List<String> =
        text.split(*delimiters, ignoreCase = false, limit = if (defaults and 4 != 0) 0 else limit)
}
