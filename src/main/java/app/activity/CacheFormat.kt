package app.activity

/** The callback a registered activity result is delivered to, one [onResult] per result. */
fun interface CacheFormat : ResultCallback
