package app.di

import android.content.Context
import app.login2.UserManager

/**
 * The application's user manager. Users live in the database and the session user in
 * [session.SessionStore], so every instance sees the same users.
 */
val Context.appUserManager: UserManager
    get() = UserManager(applicationContext ?: this)
