package sensor

import accessors.Managers
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Patterns
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.account.AccountState
import app.login2.UserManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Small helpers shared by screens: argument bundles, text checks, safe activity starts and the
 * user manager lookup.
 */
object BundleUtils {

    /** Shows [content] with [color] (a packed Compose colour value) as its content colour. */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun provideContentColor(color: Long, content: @androidx.compose.runtime.Composable () -> Unit) {
        androidx.compose.runtime.CompositionLocalProvider(
            androidx.compose.material3.LocalContentColor provides androidx.compose.ui.graphics.Color(color.toULong()),
            content = content,
        )
    }

    /** Cached "Outlined.Unlock" vector, built on first use by the attachment composables. */
    @JvmStatic
    var unlockIcon: ImageVector? = null

    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)

    @JvmStatic
    fun toBundle(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)

    @JvmStatic
    fun <T : Parcelable> getParcelable(bundle: Bundle, key: String, type: Class<T>): T? =
        BundleCompat.getParcelable(bundle, key, type)

    @JvmStatic
    fun <T : Parcelable> getParcelableCompat(bundle: Bundle, key: String, type: Class<T>): T? =
        BundleCompat.getParcelable(bundle, key, type)

    /** True when the text holds at least one character. */
    @JvmStatic
    fun hasText(text: CharSequence?): Boolean = !text.isNullOrEmpty()

    /** True when the value is neither null nor blank. */
    @JvmStatic
    fun hasValue(value: String?): Boolean = !value.isNullOrBlank()

    /** An id is valid when it is not blank. */
    @JvmStatic
    fun isValid(id: String): Boolean = id.isNotBlank()

    /** True when the text is a web URL. */
    @JvmStatic
    fun isValidUrl(url: String?): Boolean = !url.isNullOrBlank() && Patterns.WEB_URL.matcher(url).matches()

    @JvmStatic
    fun isNotNullOrBlank(text: CharSequence?): Boolean = !text.isNullOrBlank()

    @JvmStatic
    fun toStringOrEmpty(text: CharSequence?): String = text?.toString() ?: ""

    /** The value's text, or an empty string for null. */
    @JvmStatic
    fun asString(value: Any?): String = value?.toString() ?: ""

    @JvmStatic
    fun size(width: Float, height: Float): Size = Size(width, height)

    /** Starts the activity; returns false when no activity can handle the intent. */
    @JvmStatic
    fun startActivitySafely(fragment: Fragment, intent: Intent): Boolean =
        try {
            fragment.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }

    /** A dimension in pixels, read from the fragment's resources on first use. */
    @JvmStatic
    fun lazyDimension(fragment: Fragment, dimenRes: Int): Lazy<Int> =
        lazy(LazyThreadSafetyMode.NONE) { fragment.resources.getDimensionPixelSize(dimenRes) }

    /** Launches the block in the fragment's lifecycle scope, so it ends with the fragment. */
    @JvmStatic
    fun launchInScope(fragment: Fragment, block: suspend CoroutineScope.() -> Unit): Job =
        fragment.lifecycleScope.launch(block = block)

    /** The account service (login, password recovery, tokens) on the app's shared Retrofit instance. */
    @JvmStatic
    fun getAuthService(): profileapi.ProfileApi =
        app.helpers.ApiClients.getRetrofit().create(profileapi.ProfileApi::class.java)

    /**
     * What the login flows work with: the account repositories (auth service, user info API, batches
     * of 20), the signed-in user, the logout listeners and the app configuration.
     */
    @JvmStatic
    fun profileData(context: Context): app.handlers.ProfileData = app.handlers.ProfileData(
        app.core.FilterCheckRepositories(
            getAuthService(),
            app.helpers.ApiClients.getRetrofit().create(app.users.UserInfoApi::class.java),
            app.delegate.BatchSizer(20),
        ),
        Managers.userManager(context),
        app.usecase.AppServiceLocator.createFeatureFlags(),
        app.usecase.AppServiceLocator.getConfig(),
    )

    @JvmStatic
    fun userManager(context: Context): UserManager = Managers.userManager(context)

    @JvmStatic
    fun getUserManager(context: Context): UserManager = Managers.userManager(context)

    @JvmStatic
    fun userRepository(context: Context): UserManager = Managers.userManager(context)

    @JvmStatic
    fun provideUserManager(context: Context): UserManager = Managers.userManager(context)

    /** The business account of the session being signed in; none until the login says. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun flowHolder(context: Context): AccountState = AccountState()
}
