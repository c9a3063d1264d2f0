package transitions

import android.app.Activity
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Window transitions of screens that animate their own dismissal.
 */
object DismissEvent {

    /** Turns off the system closing animation of [activity], which animates itself away. */
    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    @JvmStatic
    fun disableClosingAnimation(activity: Activity) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0, 0)
    }
}
