package platform

/**
 * Facts about the platform the app runs on, as sent to the APIs.
 */
object Environment {

    /** The platform name sent with requests: "android". */
    @JvmStatic
    fun platformName(): String = "android"
}
