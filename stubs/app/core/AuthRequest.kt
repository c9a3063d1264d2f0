// Stand-in for the Facebook Login SDK's login request, which is not on the class path.
package app.core

/** A sign-in request waiting for its answer. */
class AuthRequest
