package o5

import com.facebook.AccessToken
import com.facebook.AccessTokenManager

/** The holder of the current Facebook access token, under the name its callers use. */
class d_2 private constructor(private val manager: AccessTokenManager) {

    /**
     * Makes [token] the current access token; the manager's public setter always stores it in its
     * cache, as [saveToCache] asks at every caller.
     */
    @Suppress("UNUSED_PARAMETER")
    fun c(token: AccessToken?, saveToCache: Boolean) {
        manager.currentAccessToken = token
    }

    /** Where the shared manager is taken from. */
    class Instances internal constructor() {
        /** The shared manager. */
        fun m(): d_2 = d_2(AccessTokenManager.getInstance())
    }

    companion object {
        @JvmField
        val f = Instances()
    }
}
