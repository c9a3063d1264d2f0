package app.inject

import android.content.Context
import android.os.Bundle
import app.continuations.RenveLioRepository
import app.login2.UserManager

/**
 * Hand-wired dependencies of the screens that are built without Hilt.
 */
object Dependencies {
    /** A bundle holding [pairs], e.g. a fragment result. */
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)

    /** The signed-in account, read through the app's user table. */
    fun accountRepository(context: Context): UserManager = UserManager(context.applicationContext)

    /** The saved-ads collections, on the device and on the server. */
    fun renveLioSource(context: Context): RenveLioRepository = repositories.Repositories.remoteAdsStore(context)
}
