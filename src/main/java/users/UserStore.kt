package users

/** Keeps the signed-in user. */
typealias UserStore = app.login2.UserManager
