package auth

/** Where a Facebook access token is refreshed: the graph path and the key the refreshed token is sent under. */
interface TokenRefreshConfig {

    /** The key of the token in the refresh request. */
    fun getTokenKey(): String

    /** The graph path of the refresh request. */
    fun getAccessTokenPath(): String
}
