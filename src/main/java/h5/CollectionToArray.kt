/*
 * Copies a collection's elements into an array in iteration order, trusting the iterator over
 * size, which may differ from the real element count. Both overloads grow the array by about half
 * when more elements appear and trim it when fewer do. The second reuses the caller's array when
 * it is large enough.
 */
@file:JvmName("CollectionToArray")

package h5

/**
 * Shared result for every empty collection, so callers get the same instance each time.
 */
private val EMPTY: Array<Any?> = emptyArray()

fun toArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size == 0) {
        return EMPTY
    }
    val iterator = collection.iterator()
    // size was nonzero but the iterator is empty, so the count was stale.
    if (!iterator.hasNext()) {
        return EMPTY
    }
    var i = 0
    var result = arrayOfNulls<Any>(size)
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) {
                return result
            }
            // grow the array by half
            var newSize = (i * 3 + 1) ushr 1
            if (newSize <= i) { /* overflow */
                newSize = Int.MAX_VALUE - 2
                if (i >= Int.MAX_VALUE - 2) {
                    throw OutOfMemoryError()
                }
            }
            result = result.copyOf(newSize)
        } else if (!iterator.hasNext()) {
            // Fewer elements than size, so the array is trimmed to exactly i entries.
            return result.copyOf(i)
        }
    }
}

fun toArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    val size = collection.size
    if (size == 0) {
        // With no elements, the first slot is set to null to mark the end.
        if (array.isNotEmpty()) {
            array[0] = null
        }
        return array
    }
    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        if (array.isNotEmpty()) {
            array[0] = null
        }
        return array
    }
    var i = 0
    var result = if (size <= array.size) {
        array
    } else {
        // A new array of the caller's component type, so the returned array keeps that runtime
        // type.
        java.lang.reflect.Array.newInstance(
            array.javaClass.componentType, size
        ) as Array<Any?>
    }
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) {
                return result
            }
            // grow the array by half
            var newSize = (i * 3 + 1) ushr 1
            if (newSize <= i) { /* overflow */
                newSize = Int.MAX_VALUE - 2
                if (i >= Int.MAX_VALUE - 2) {
                    throw OutOfMemoryError()
                }
            }
            result = result.copyOf(newSize)
        } else if (!iterator.hasNext()) {
            if (result === array) {
                // null marks the end of the elements
                array[i] = null
                return array
            }
            return result.copyOf(i)
        }
    }
}
