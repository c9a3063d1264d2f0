package sectionsdata

import android.content.ContentResolver
import android.content.pm.PackageInfo
import app.delegate.BatchSizer
import app.login2.UserManager
import app.sync2.SyncScheduler
import java.util.Locale

/**
 * What the profile menu's sections show: the signed-in user ([userManager]), the app version
 * ([buildInfo]), the language ([localeRepository]) and the countries the user may switch to
 * ([supportedCountries]); [contentResolver] is notified when the user's data changes.
 */
class SectionsRepository(
    val contentResolver: ContentResolver,
    val userManager: UserManager,
    val localeRepository: Locale,
    val settingsRepository: SyncScheduler,
    val countryRepository: Any?,
    val supportedCountries: List<String>,
    val buildInfo: PackageInfo,
    val imageLoader: Any?,
    val dispatchers: BatchSizer,
) {

    /** The app version, as the menu's footer shows it. */
    val versionName: String?
        get() = buildInfo.versionName

    /** Whether the user may switch to another country. */
    val canSwitchCountry: Boolean
        get() = supportedCountries.size > 1

    /** Whether a user is signed in. */
    fun isLoggedIn(): Boolean = userManager.isLoggedIn()
}
