package o5

import android.content.Context
import com.facebook.FacebookSdk
import java.util.concurrent.atomic.AtomicBoolean

/** The Facebook SDK's state, under the name its callers use. */
object p_2 {

    /** Whether the SDK has been initialized, as a flag read with get(). */
    @JvmStatic
    val p: AtomicBoolean
        get() = AtomicBoolean(FacebookSdk.isInitialized())

    /** The application context the SDK was initialized with. */
    @JvmStatic
    fun a(): Context = FacebookSdk.getApplicationContext()
}
