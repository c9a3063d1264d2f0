package it.mivenia.android

import app.login2.UserManager

/** Whether a signed-in (not anonymous) user is the current one. */
val UserManager.hasLoggedInUser: Boolean
    get() = hasLoggedInUser()
