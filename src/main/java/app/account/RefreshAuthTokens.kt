package app.account

/** The refresh of the auth tokens ([SessionRequestRunner]), under the name the interceptors use. */
typealias RefreshAuthTokens = SessionRequestRunner
