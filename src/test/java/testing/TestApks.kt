package testing

import java.io.File

/** Small APKs built with Debian's aapt (see src/test/resources/apks). */
object TestApks {
    val hello: File get() = resource("hello.apk")

    private fun resource(name: String) = File(checkNotNull(javaClass.getResource("/apks/$name")).toURI())
}
