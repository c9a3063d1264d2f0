package propertyrepo

import propertylocal.AlertLocalDataSource
import propertylocal.AlertRemoteDataSource

/**
 * The saved-search alerts, stored locally and synced with the service.
 */
class AlertRepository(
    val alertLocalDataSource: AlertLocalDataSource,
    val alertRemoteDataSource: AlertRemoteDataSource,
)
