/*
 * Wraps another StreamSource and forwards read, timeout and close to it unchanged. Subclasses
 * override only the calls they need to change, and toString shows the class name around the
 * wrapped source.
 */
package streams

import java.io.IOException

abstract class DelegatingSource(
    @get:JvmName("delegate")
    val delegate: StreamSource,
) : StreamSource {

    @Throws(IOException::class)
    override fun read(sink: StreamBuffer, byteCount: Long): Long = delegate.read(sink, byteCount)

    override fun timeout(): StreamTimeout = delegate.timeout()

    @Throws(IOException::class)
    override fun close() = delegate.close()

    @Deprecated(
        message = "moved to val",
        replaceWith = ReplaceWith(expression = "delegate"),
        level = DeprecationLevel.ERROR,
    )
    /**
     * This JvmName keeps the deprecated accessor's JVM name apart from the delegate property
     * getter's JvmName.
     */
    @JvmName("-deprecated_delegate")
    fun delegate(): StreamSource = delegate

    override fun toString(): String = "${javaClass.simpleName}($delegate)"
}
