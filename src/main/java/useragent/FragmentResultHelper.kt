package useragent

/**
 * Gives the API clients the user agent built at application start.
 */
object FragmentResultHelper {

    @JvmStatic
    val userAgentData: String
        get() = UserAgentHolder.userAgent
}
