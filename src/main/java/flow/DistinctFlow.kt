package flow

import comparisons.SharedComparisons
import selectors.SharedSelectors

/**
 * The upstream flow without repeats: a value whose key (keySelector) is equivalent
 * (areEquivalent) to the previous one's is dropped.
 */
class DistinctFlow<T>(@JvmField val upstream: FlowSource<T>) : FlowSource<T> {
    @JvmField
    val keySelector: (Any?) -> Any? = SharedSelectors.defaultKeySelector

    @JvmField
    val areEquivalent: (Any?, Any?) -> Boolean = SharedComparisons.defaultAreEquivalent

    override suspend fun collect(collector: FlowSink<T>) {
        var previousKey: Any? = NO_VALUE
        upstream.collect { value ->
            val key = keySelector(value)
            if (previousKey === NO_VALUE || !areEquivalent(previousKey, key)) {
                previousKey = key
                collector.emit(value)
            }
        }
    }

    private companion object {
        val NO_VALUE = Any()
    }
}
