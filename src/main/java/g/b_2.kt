package g

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener

/**
 * Listener run when an activity's context becomes available, before its onCreate: [a] receives
 * the activity itself, which is the context the activity hands to its listeners.
 */
interface b_2 : OnContextAvailableListener {

    fun a(context: androidx.activity.ComponentActivity)

    override fun onContextAvailable(context: Context) {
        a(context as androidx.activity.ComponentActivity)
    }
}
