package cookies

/** Gives the cookies the app's web requests carry, worked out when first asked for. */
fun interface CookieSource {

    /** The cookies, computed now. */
    fun load(): Any?
}
