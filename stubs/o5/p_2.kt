// Stand-in for the Facebook SDK's global state (FacebookSdk), which this build doesn't include:
// the application context it was initialised with, and whether it finished initialising. The SDK
// is never initialised here, so the flag stays false and the social session code is skipped.
package o5

import android.content.Context
import java.util.concurrent.atomic.AtomicBoolean

object p_2 {
    /** Whether the SDK finished initialising. */
    @JvmField
    val p = AtomicBoolean(false)

    /** The application context the SDK works with. */
    @JvmStatic
    fun a(): Context = util.LangHelper.context.applicationContext
}
