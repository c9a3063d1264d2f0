package it.mivenia.android.presentation

import app.login2.UserManager
import it.mivenia.android.model.entity.User

/** Saves [users] as [UserManager.saveUsers] does, taking them as one array. */
fun UserManager.saveUsers(users: Array<User>) {
    saveUsers(*users)
}
