package logging

import logapi.LogService

/**
 * The app's logs, written through [logService].
 */
class LogRepository(val logService: LogService)
