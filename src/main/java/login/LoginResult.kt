package login

/** The result the login screen hands back: whether the user logged in. */
typealias LoginResult = app.login3.LoginSuccessResult
