package app.text

import java.nio.charset.Charset

/** The character set that text is read and written in unless said otherwise: UTF-8. */
object TextEncodings {
    @JvmField
    val DEFAULT: Charset = Charsets.UTF_8
}
