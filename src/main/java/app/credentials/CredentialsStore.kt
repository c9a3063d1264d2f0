package app.credentials

import accessors.Managers
import android.content.Context
import counters.CountFormatter
import credentials.CredentialsRepository
import it.mivenia.android.R

/**
 * The signed-in user's account for the app [context]: the app's user manager. It writes the
 * number of the user's ads as the saved-ads screens show it.
 */
class CredentialsStore(private val context: Context) : CredentialsRepository(Managers.userManager(context)), CountFormatter {
    override fun format(count: Int, mode: Int): String =
        context.resources.getQuantityString(R.plurals.saved_ads_count, count, count)
}
