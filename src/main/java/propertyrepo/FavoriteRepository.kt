package propertyrepo

import propertylocal.FavoriteLocalDataSource
import propertylocal.FavoriteRemoteDataSource

/**
 * The favourite ads, stored locally and synced with the service.
 */
class FavoriteRepository(
    val favoriteLocalDataSource: FavoriteLocalDataSource,
    val favoriteRemoteDataSource: FavoriteRemoteDataSource,
)
