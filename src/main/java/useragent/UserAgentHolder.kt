package useragent

/**
 * The user agent sent with the app's requests, built once at application start.
 */
object UserAgentHolder {

    @Volatile
    @JvmStatic
    var userAgent: String = ""
}
