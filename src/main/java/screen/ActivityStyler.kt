package screen

import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge

/**
 * The window style of the app's screens: content drawn edge to edge, under transparent system
 * bars. Called before the activity's super.onCreate, so it is in place before any view is
 * inflated.
 */
object ActivityStyler {

    @JvmStatic
    fun applyStyle(activity: ComponentActivity) {
        activity.enableEdgeToEdge()
    }
}
