package startup

import android.content.Context
import com.google.firebase.FirebaseApp

/** Starts the libraries the rest of the start-up relies on: Firebase, before analytics and remote config. */
object StartupInitializer {
    fun initialize(context: Context) {
        FirebaseApp.initializeApp(context)
    }
}
