package propertylocal

import propertyapi.AlertApi

/**
 * The saved-search alerts fetched through [alertApi].
 */
class AlertRemoteDataSource(val alertApi: AlertApi)
