package app.credentials

import accessors.Managers
import android.content.Context
import credentials.CredentialsRepository

/** The signed-in user's account for the app [context]: the app's user manager. */
class CredentialsStore(context: Context) : CredentialsRepository(Managers.userManager(context))
