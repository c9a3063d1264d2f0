// Stand-in for the Facebook Login SDK's login client, which is not on the class path.
package app.core

/**
 * Runs one sign-in: [pendingRequest] is the request being answered, [result] the answer once
 * [completeWith] was called.
 */
class AuthClient(@JvmField var pendingRequest: AuthRequest) {

    @JvmField
    var result: AuthResult? = null

    /** Ends the sign-in with [outcome]. */
    fun completeWith(outcome: AuthResult) {
        result = outcome
    }
}
