package base

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.consent.ConsentManager

/** The app's activities: Compose content, fragments for dialogs, and the ad consent request on start. */
open class BaseActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ConsentManager.requestConsent(this) {}
    }
}
