// Stand-in for the Facebook Login SDK's result codes, which are not on the class path.
package app.core

/** How a sign-in request ended. */
enum class AuthResultCode {
    SUCCESS,
    CANCEL,
    ERROR,
}
