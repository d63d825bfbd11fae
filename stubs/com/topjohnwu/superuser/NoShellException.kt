/* Stand-in for libsu's exception when no shell can be had (see Shell.kt). */
package com.topjohnwu.superuser

class NoShellException(message: String) : RuntimeException(message)
