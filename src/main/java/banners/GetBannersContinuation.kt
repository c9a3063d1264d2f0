package banners

/**
 * A paused banners load that the ad detail resumes when its banners are needed again.
 */
interface GetBannersContinuation {
    /** Continues loading the banners. */
    fun resume()
}
