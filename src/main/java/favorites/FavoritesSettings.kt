package favorites

import android.content.SharedPreferences

/** The user's settings about saved ads, kept in [preferences]. */
class FavoritesSettings(val preferences: SharedPreferences?) {

    /** Whether saved ads are kept in step with the server; on unless the user turned it off. */
    val isSyncEnabled: Boolean
        get() = preferences?.getBoolean(KEY_SYNC_ENABLED, true) ?: true

    private companion object {
        const val KEY_SYNC_ENABLED = "favorites_sync_enabled"
    }
}
