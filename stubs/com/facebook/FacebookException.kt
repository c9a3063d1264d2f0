// Stand-in for the Facebook SDK's FacebookException (com.facebook), which the build cannot get: the
// error that the SDK's sign-in and event code throws and reports.
package com.facebook

open class FacebookException : RuntimeException {

    constructor() : super()

    constructor(message: String?) : super(message)

    constructor(message: String?, cause: Throwable?) : super(message, cause)

    constructor(cause: Throwable?) : super(cause)
}
