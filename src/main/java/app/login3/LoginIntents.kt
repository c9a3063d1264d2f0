package app.login3

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import analytics.Origin
import analytics.entryPoint
import app.analytics2.EntryPoint
import app.social.SocialUser
import it.mivenia.android.profile.login.LoginActivity

/**
 * Intents that open the login screen.
 */
object LoginIntents {

    /**
     * The login screen showing the step of [loginType], started from [entryPoint]; [socialUser],
     * or [social], is the account chosen before, for the types that continue from it; [loginFrom]
     * is the page that asked for the login.
     */
    @JvmStatic
    fun createIntent(
        context: Context,
        loginType: Int,
        entryPoint: EntryPoint?,
        socialUser: SocialUser? = null,
        social: SocialUser? = null,
        loginFrom: Int? = null,
    ): Intent = Intent(context, LoginActivity::class.java)
        .putExtra("loginType", loginType)
        .putExtra("entry_point", entryPoint as Parcelable?)
        .putExtra("user", socialUser ?: social)
        // Without a page that asked for the login, LoginActivity reads its default of 0.
        .apply { if (loginFrom != null) putExtra("loginFrom", loginFrom) }

    /**
     * The login screen showing the step of [loginType], started from [origin] on the home page;
     * [loginFrom] is the page that asked for the login and [socialUser] the account chosen before,
     * if any; [defaults] marks the arguments the caller left out.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun create(context: Context, loginType: Int, origin: Origin, loginFrom: Int, socialUser: SocialUser?, defaults: Int): Intent =
        createIntent(context, loginType, origin.entryPoint, socialUser, null, loginFrom)
}
