package ad.detail2

/**
 * The ad actions an AdEvent can be built from.
 */
object Action_ {
    @JvmField
    val Restore: RestoreAction = RestoreAction.instance
}
