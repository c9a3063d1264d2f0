/*
 * Builds auth options from a non-empty server client ID, passing the same SearchState bundle twice
 * to Action along with false and 500.
 */
package app.auth

import app.credentials.Action
import search.SearchState

/**
 * @param serverClientId サーバーのクライアントID。空であってはならない。
 */
class ServerAuthOptions(
    val serverClientId: String,
) : Action(
    SearchState.createBundle(serverClientId),
    SearchState.createBundle(serverClientId),
    false,
    emptySet(),
    500,
) {
    init {
        require(serverClientId.isNotEmpty()) { "serverClientId should not be empty" }
    }
}
