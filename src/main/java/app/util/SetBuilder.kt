package app.util

/**
 * A set being built (what setOf/buildSet fill): backing holds the elements and is frozen with
 * isReadOnly once the set is finished. EMPTY is the shared empty result.
 */
class SetBuilder<E>(@JvmField val backing: Backing<E>) : AbstractMutableSet<E>() {

    constructor() : this(Backing())

    override val size: Int
        get() = backing.size

    override fun add(element: E): Boolean {
        backing.checkIsMutable()
        return backing.elements.add(element)
    }

    override fun iterator(): MutableIterator<E> {
        val it = backing.elements.iterator()
        return object : MutableIterator<E> {
            override fun hasNext(): Boolean = it.hasNext()
            override fun next(): E = it.next()
            override fun remove() {
                backing.checkIsMutable()
                it.remove()
            }
        }
    }

    class Backing<E> {
        @JvmField
        val elements = LinkedHashSet<E>()

        @JvmField
        var isReadOnly = false

        val size: Int
            get() = elements.size

        fun checkIsMutable() {
            if (isReadOnly) throw UnsupportedOperationException()
        }
    }

    companion object {
        @JvmField
        val EMPTY: SetBuilder<Nothing> = SetBuilder<Nothing>(Backing<Nothing>().also { it.isReadOnly = true })
    }
}
