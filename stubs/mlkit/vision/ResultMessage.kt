/*
 * Stand-in for ML Kit's vision pipeline (not served): the pipeline's result message. Only its default
 * instance is used, whose serialized form (zbl) holds no fields: no bytes.
 */
package vision

class ResultMessage private constructor() {

    fun zbl(): ByteArray = ByteArray(0)

    companion object {
        private val DEFAULT = ResultMessage()

        @JvmStatic
        fun defaultInstance(): ResultMessage = DEFAULT
    }
}
