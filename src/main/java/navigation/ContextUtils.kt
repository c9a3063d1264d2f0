package navigation

import android.content.Context
import android.content.Intent

/** Screen launches from a view's context. */
object ContextUtils {

    /** Starts the screen of [intent] from [context]. */
    @JvmStatic
    fun startActivity(context: Context, intent: Intent) {
        context.startActivity(intent)
    }
}
