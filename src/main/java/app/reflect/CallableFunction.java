package app.reflect;

import of.p_2;

/**
 * Joins ReflectCallable with p_2 and adds no members of its own.
 */
public interface CallableFunction extends ReflectCallable, p_2 {
}
