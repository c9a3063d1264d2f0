package it.mivenia.android

import app.login2.UserManager

/** Whether the signed-in user is an agent (see [UserManager.hasLoggedInUser]). */
val UserManager.hasLoggedInUser: Boolean
    get() = hasLoggedInUser()
