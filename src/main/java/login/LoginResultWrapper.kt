package login

/** The user a social login gave, with how it was obtained. */
typealias LoginResultWrapper = app.account.credentials.LoginResultWrapper
