package navigation

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * Starts screens from an activity or a fragment.
 */
object ActivityStarter {
    @JvmStatic
    fun start(activity: Activity, intent: Intent) {
        activity.startActivity(intent)
    }

    @JvmStatic
    fun start(fragment: Fragment, intent: Intent) {
        fragment.startActivity(intent)
    }
}
