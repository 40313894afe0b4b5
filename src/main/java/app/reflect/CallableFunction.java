package app.reflect;

import kotlin.jvm.functions.Function2;

/**
 * Joins ReflectCallable with Kotlin's Function2 and adds no members of its own.
 */
public interface CallableFunction extends ReflectCallable, Function2 {
}
