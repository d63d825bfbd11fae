package app.helper

import java.lang.ref.WeakReference
import java.util.LinkedList

// A class that wraps around a list of weak references to objects.
// When an object is garbage collected, its reference in the list will become null.
class WeakRefList<T> {
    // The list of weak references to objects.
    private val references = LinkedList<WeakReference<T>>()

    // Returns a list of all non-null objects referenced by the weak references.
    @Synchronized
    fun snapshot(): List<T> {
        // Cleared references are collected here and pruned after the loop, so the list is not
        // changed while it is being iterated.
        val result = ArrayList<T>(references.size)
        val toRemove = LinkedList<WeakReference<T>>()
        for (ref in references) {
            val value = ref.get()
            if (value == null) {
                toRemove.add(ref)
            } else {
                result.add(value)
            }
        }
        for (ref in toRemove) {
            references.remove(ref)
        }
        return result
    }

    // Adds an object to the list if it is not already present.
    @Synchronized
    fun addIfAbsent(obj: T) {
        // Identity comparison means equal but distinct objects are both added. Calling snapshot()
        // here also prunes cleared entries.
        val snapshot = snapshot()
        for (item in snapshot) {
            if (item === obj) return
        }
        references.add(WeakReference(obj))
    }

    // Removes an object from the list by reference.
    @Synchronized
    fun removeReference(obj: T?) {
        var toRemove: WeakReference<T>? = null

        // Only the last matching entry is removed. A null obj matches a reference that has already
        // been cleared.
        for (reference in references) {
            if (reference.get() === obj) {
                toRemove = reference
            }
        }

        if (toRemove != null) {
            references.remove(toRemove)
        }
    }
}
