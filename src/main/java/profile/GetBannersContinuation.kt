package profile

/**
 * Asks for the banners of the profile [profileId], shown according to whether the user is
 * logged in.
 */
data class GetBannersContinuation(val profileId: String, val isLoggedIn: Boolean)
