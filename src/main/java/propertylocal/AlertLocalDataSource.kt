package propertylocal

/**
 * The saved-search alerts stored on the device, read through [alertDao].
 */
class AlertLocalDataSource(val alertDao: AlertDao)
