package app.user

/**
 * The store of the app's users as the session code names it: [app.login2.UserManager], whose
 * currentUser() reads the user marked current.
 */
typealias UserStore = app.login2.UserManager
