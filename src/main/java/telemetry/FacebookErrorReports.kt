package telemetry

import com.facebook.FacebookException
import com.facebook.FacebookSdk

/** Whether the Facebook SDK may keep error reports now: only once it is initialized. */
val FacebookException.Companion.a: Boolean
    get() = FacebookSdk.isInitialized()
