package logging

/**
 * The app logger under the name some callers use.
 */
typealias AppLogger = Logger
