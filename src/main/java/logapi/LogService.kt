package logapi

/**
 * The service the log repository writes to; the component binds it to the device logger (the
 * same binding id), so both names stand for one class.
 */
typealias LogService = logging.DeviceLogger
