// Stand-in for the Facebook Login SDK's login method handler, which is not on the class path.
package app.core

/** One way of signing in, answering through its [AuthClient]. */
abstract class BaseAuthHandler(private val client: AuthClient) {

    fun getClient(): AuthClient = client
}
