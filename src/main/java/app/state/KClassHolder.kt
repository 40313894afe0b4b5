/*
 * Holds a one-element array containing only KClassHolder's own class reference.
 */
package app.state

import kotlin.reflect.KClass

object KClassHolder {
    val kClasses: Array<KClass<*>> = arrayOf(KClassHolder::class)
}
