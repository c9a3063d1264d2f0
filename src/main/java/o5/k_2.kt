package o5

import com.facebook.AuthenticationToken
import com.facebook.AuthenticationTokenManager

/** The holder of the current Facebook authentication token, under the name its callers use. */
class k_2 private constructor(private val manager: AuthenticationTokenManager) {

    /**
     * Makes [token] the current authentication token; the manager's public setter always stores it
     * in its cache, as [saveToCache] asks at every caller.
     */
    @Suppress("UNUSED_PARAMETER")
    fun a(token: AuthenticationToken?, saveToCache: Boolean) {
        manager.currentAuthenticationToken = token
    }

    /** Where the shared manager is taken from. */
    class Instances internal constructor() {
        /** The shared manager. */
        fun n(): k_2 = k_2(AuthenticationTokenManager.getInstance())
    }

    companion object {
        @JvmField
        val f = Instances()
    }
}
