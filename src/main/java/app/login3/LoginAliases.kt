package app.login3

/** Login started from an ad detail, with the defaults. */
typealias LoginFromAdInput = LoginFromAdResultInput

/** Result of a login under the names used by the result contracts. */
typealias LoginResultOutput = LoginSuccessResult

typealias LoginResult = LoginSuccessResult
