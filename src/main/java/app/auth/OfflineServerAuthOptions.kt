/*
 * Builds auth options from a non-empty server client ID, passing the same ContextUtils bundle
 * twice to Action along with true and 2000.
 */
package app.auth

import app.credentials.Action
import utils.ContextUtils

/**
 * @param serverClientId サーバーのクライアントID。空であってはならない。
 */
class OfflineServerAuthOptions(
    val serverClientId: String,
) : Action(
    ContextUtils.createBundle(serverClientId),
    ContextUtils.createBundle(serverClientId),
    true,
    emptySet(),
    2000,
) {
    init {
        require(serverClientId.isNotEmpty()) { "serverClientId should not be empty" }
    }
}
