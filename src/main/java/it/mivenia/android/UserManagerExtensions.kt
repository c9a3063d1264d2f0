package it.mivenia.android

import app.login2.UserManager

/** Whether the current user acts for an agency, as [UserManager.hasLoggedInUser] tells. */
val UserManager.hasLoggedInUser: Boolean
    get() = hasLoggedInUser()
