package com.google.common.collect;

/**
 * Guava's SortedIterable under the shrunk name the app code uses: an iterable whose elements come
 * in the order of a comparator.
 */
public interface t0_2<T> extends Iterable<T> {
}
