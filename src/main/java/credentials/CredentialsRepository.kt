package credentials

import app.login2.UserManager

/**
 * The signed-in user's account as the saved-ads screens reach it: [userManager] tells who is
 * signed in, so the collections they read and write are that user's own.
 */
open class CredentialsRepository(@JvmField val userManager: UserManager) : app.credentials.CredentialsHolder(null)
