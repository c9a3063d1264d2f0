package app.login

/** The login screen's fragment, under the package some callers name it in. */
typealias LoginFragment = app.login3.LoginFragment
