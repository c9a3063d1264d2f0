package shape

import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge

/**
 * Lets an activity draw edge to edge, behind the status and navigation bars; called before
 * super.onCreate so the window is set up before the layout is created.
 */
object AreaShape {

    @JvmStatic
    fun applyShape(activity: ComponentActivity, defaultsMask: Int) {
        activity.enableEdgeToEdge()
    }

    @JvmStatic
    fun setUp(activity: ComponentActivity, defaultsMask: Int) {
        activity.enableEdgeToEdge()
    }

    @JvmStatic
    fun configureWindow(activity: ComponentActivity, defaultsMask: Int) {
        activity.enableEdgeToEdge()
    }
}
