package animation.modes

/**
 * Kind of an instrument report; the prefix starts the name of the file the report is saved to.
 */
enum class CacheFormat(val filePrefix: String) {
    CrashShield("shield_log_"),
}
