package cache

import android.util.LruCache

/**
 * A cache of at most maxSize values by key; the least recently used value goes first.
 */
class ValueCache<T : Any>(maxSize: Int) : LruCache<Any, T>(maxSize)
