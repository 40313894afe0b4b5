/*
 * Stand-in for Google Analytics for Firebase's measurement internals (play-services-measurement, not
 * served): a source of one flag's value.
 */
package constants

interface ConstantSource {
    fun getConstant(): Any
}
