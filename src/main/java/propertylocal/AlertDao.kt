package propertylocal

/**
 * Database access to the saved-search alerts stored on the device.
 */
interface AlertDao
