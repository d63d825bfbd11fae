package app.helper

import android.content.Context

/** Hands the application context to code that has no Context of its own. */
object ContextHolder {
    @Volatile
    private var provider: (() -> Context)? = null

    fun setContextProvider(provider: () -> Context) {
        this.provider = provider
    }

    /** Null until the Application has set its provider. */
    fun contextProvider(): (() -> Context)? = provider
}
