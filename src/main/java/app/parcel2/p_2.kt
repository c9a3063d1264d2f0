package app.parcel2

import com.facebook.FacebookSdk

/** The Facebook SDK's settings the app reads and sets: application id [d], client token [f], logging [h]. */
object p_2 {

    /** The application id the SDK reports events under. */
    @JvmStatic
    var d: String?
        get() = FacebookSdk.getApplicationId()
        set(value) = FacebookSdk.setApplicationId(value!!)

    /** The client token the SDK signs its requests with. */
    @JvmStatic
    var f: String?
        get() = FacebookSdk.getClientToken()
        set(value) = FacebookSdk.setClientToken(value)

    /** Whether log output of [behavior] is switched on. */
    @JvmStatic
    fun h(behavior: LoggingBehavior): Boolean = FacebookSdk.isLoggingBehaviorEnabled(behavior)
}
