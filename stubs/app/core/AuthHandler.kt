// Stand-in for the Facebook Login SDK's token login handler, which is not on the class path.
package app.core

import android.os.Bundle

/**
 * Signs in with the token the Facebook app hands back. Facebook sign-in is not available in this
 * build, so every request ends with an error and no token.
 */
open class AuthHandler(client: AuthClient) : BaseAuthHandler(client) {

    /** Ends [request] once the user's [parameters] were read. */
    open fun complete(request: AuthRequest, parameters: Bundle) {
        getClient().completeWith(
            AuthResult(request, AuthResultCode.ERROR, null, null, "Facebook sign-in is not available", null),
        )
    }
}
