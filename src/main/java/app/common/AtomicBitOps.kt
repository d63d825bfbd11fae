package app.common

import java.util.concurrent.atomic.AtomicInteger

/**
 * Sets the requested bits on an atomic value if they are all clear.
 *
 * @param bits
 *   The bits to check and set.
 *
 * @return
 *   The newly-constructed value after applying the requested bits if these bits were not set.
 *   Returns 0 when any of the requested bits were already set.
 */
fun AtomicInteger.tryOrBits(bits: Int): Int {
    var result: Int
    while (true) {
        result = get()

        if ((result and bits) != 0) {
            return 0
        }

        val afterTry = result or bits
        // Another thread changed the value after get(), so retry from a fresh read.
        if (compareAndSet(result, afterTry)) {
            result = afterTry
            break
        }
    }
    return result
}
