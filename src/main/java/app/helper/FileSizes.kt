/*
 * Sums the size chosen for each element; an empty iterable gives FileSize.Zero.
 */
package app.helper

inline fun <T> Iterable<T>.sumSizes(selector: (T) -> FileSize): FileSize =
    fold(FileSize.Zero) { acc, item -> acc + selector(item) }
