package propertylocal

import propertyapi.FavoriteApi

/**
 * The favourite ads fetched through [favoriteApi].
 */
class FavoriteRemoteDataSource(val favoriteApi: FavoriteApi)
