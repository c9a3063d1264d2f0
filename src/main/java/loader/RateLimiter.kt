package loader

/** Lets an action run at most once per [intervalMillis] milliseconds. */
class RateLimiter(val intervalMillis: Long)
