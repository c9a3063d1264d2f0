package app.login.listener

/** Events of the login screens; see [app.login3.LoginListener]. */
typealias LoginListener = app.login3.LoginListener
