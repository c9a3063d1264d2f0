package shield

/**
 * Whether the crash shield is on; once on, SDK code that failed is skipped instead of crashing
 * the app again.
 */
object ShieldState {

    @Volatile
    @JvmStatic
    var enabled: Boolean = false
}
