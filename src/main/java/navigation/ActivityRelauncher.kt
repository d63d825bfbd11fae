package navigation

import android.app.Activity
import android.content.Intent

object ActivityRelauncher {
    /** Finishes the activity and starts it again with the given intent. */
    fun relaunch(activity: Activity, intent: Intent) {
        activity.finish()
        activity.startActivity(intent)
    }
}
