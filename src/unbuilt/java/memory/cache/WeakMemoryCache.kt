/*
 * Keeps images per key, holding each image only through a weak reference. Each key maps to a list
 * ordered by timestamp, newest first, and get returns the newest image that is still reachable.
 * Every put, and every get on a present key, counts as an operation, and after enough of them
 * removeExpired drops cleared references and emptied keys.
 */
package memory.cache

import image.Image
import java.lang.ref.WeakReference

internal class WeakMemoryCache : MemoryCache {

    internal val cache = LinkedHashMap<MemoryCacheKey, ArrayList<WeakEntry>>()
    private var operationCount = 0

    override operator fun get(key: MemoryCacheKey): CacheValue? {
        val entries = cache[key] ?: return null
        val cacheValue = entries
            .asSequence()
            .mapNotNull { it.reference.get()?.let { image -> CacheValue(image, it.extras) } }
            .firstOrNull()
        incrementAndTrim()
        return cacheValue
    }

    override fun put(key: MemoryCacheKey, value: Image, extras: Map<String, Any>, timestamp: Long) {
        val entries = cache.getOrPut(key) { ArrayList() }
        val entry = WeakEntry(WeakReference(value), extras, timestamp)
        // An entry older than every stored one goes to the end.
        if (entries.isNotEmpty() && timestamp >= entries.last().timestamp) {
            // Walks down to the first entry that is not newer than the new one: with timestamps
            // [30, 20, 10], putting 25 inserts at index 1, or replaces that entry if it holds the
            // same image.
            for (i in entries.indices) {
                val old = entries[i]
                if (timestamp < old.timestamp) continue
                if (old.reference.get() === value) {
                    entries[i] = entry
                } else {
                    entries.add(i, entry)
                }
                break
            }
        } else {
            entries += entry
        }
        incrementAndTrim()
    }

    override fun remove(key: MemoryCacheKey): Boolean {
        return cache.remove(key) != null
    }

    override val keys: Set<MemoryCacheKey>
        get() = cache.keys.toSet()

    override fun clear() {
        operationCount = 0
        cache.clear()
    }

    private fun incrementAndTrim() {
        // Post-increment: the first ten calls see 0 through 9 and do nothing, and the eleventh
        // sees 10 and triggers removeExpired, which resets the count.
        if (operationCount++ >= MAX_SIZE) removeExpired()
    }

    internal fun removeExpired() {
        operationCount = 0
        val iterator = cache.iterator()
        while (iterator.hasNext()) {
            val (_, entries) = iterator.next()
            if (entries.size > 1) {
                // Shift the index back by the number of entries already removed.
                var removed = 0
                for (i in entries.indices) {
                    val index = i - removed
                    if (entries[index].reference.get() == null) {
                        entries.removeAt(index)
                        removed++
                    }
                }
                // All entries of this key were cleared, so the key is removed too.
                if (entries.isEmpty()) iterator.remove()
            } else if (entries.lastOrNull()?.reference?.get() == null) {
                iterator.remove()
            }
        }
    }

    internal class WeakEntry(
        val reference: WeakReference<Image>,
        val extras: Map<String, Any>,
        val timestamp: Long,
    )

    companion object {
        internal const val MAX_SIZE = 10
    }
}
