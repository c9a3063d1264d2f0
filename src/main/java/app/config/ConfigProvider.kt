package app.config

import android.content.Context
import accountapi.AccountApi
import it.mivenia.android.presentation.ServiceCreation

/** Gives the account endpoints that the session requests run through. */
object ConfigProvider {

    /**
     * The account API built on the app's Retrofit client; [context] is the application the
     * session runner is made for (the client itself is app-wide).
     */
    @JvmStatic
    fun getConfig(@Suppress("UNUSED_PARAMETER") context: Context): AccountApi =
        ServiceCreation.create(AccountApi::class.java, "create(...)")
}
