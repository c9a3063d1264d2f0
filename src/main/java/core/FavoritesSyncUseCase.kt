package core

import favorites.FavoritesSettings
import location.LocationRepository

/**
 * Keeps the saved ads in step with the server while the user's [settings] allow it, with the
 * background work on [dispatchers].
 */
class FavoritesSyncUseCase(
    val settings: FavoritesSettings,
    val dispatchers: AppDispatchers,
) : LocationRepository {

    /** Whether a sync may run now. */
    fun canSync(): Boolean = settings.isSyncEnabled
}
