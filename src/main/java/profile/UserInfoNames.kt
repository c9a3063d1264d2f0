package profile

import app.ui.model2.UserInfo

/** True while no account is signed in, so the login row shows instead of the user's own row. */
val UserInfo.isLoggedOut: Boolean
    get() = !isLoggedIn

/** The user's given name, as the profile header shows it. */
val UserInfo.firstName: String?
    get() = name

/** The account's user name, shown when the user has set no given name. */
val UserInfo.nickname: String?
    get() = username
