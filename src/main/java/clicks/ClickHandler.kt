package clicks

import android.view.View
import androidx.activity.ComponentActivity

/**
 * Click listener of a screen's toolbar navigation icon: a click goes back in [host], the activity
 * the screen is shown in. [kind] tags the call site and [screen] is the screen that set it.
 */
class ClickHandler(
    val kind: Int,
    val screen: Any?,
    private val host: ComponentActivity,
) : View.OnClickListener {
    override fun onClick(view: View) {
        host.onBackPressedDispatcher.onBackPressed()
    }
}
