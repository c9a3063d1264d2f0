package propertylocal

import app.collections.RenveLioCollectionDao

/**
 * The favourite ads stored on the device, in the saved collections read through [favoriteDao].
 */
class FavoriteLocalDataSource(val favoriteDao: RenveLioCollectionDao)
