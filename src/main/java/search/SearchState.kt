package search

import android.os.Bundle
import utils.ContextUtils

/**
 * Request data of the server sign-in options.
 */
object SearchState {

    /** The options bundle naming the server client id the token is requested for. */
    @JvmStatic
    fun createBundle(serverClientId: String): Bundle = ContextUtils.createBundle(serverClientId)
}
