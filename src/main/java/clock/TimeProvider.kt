package clock

/**
 * Source of the current time, so that time can be replaced in tests.
 */
class TimeProvider
