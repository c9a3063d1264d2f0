package ads

/**
 * The advertising settings a stream hands on: whether ads are shown and the placement they are
 * requested for.
 */
data class AdsSettings(
    @JvmField val enabled: Boolean = false,
    @JvmField val placement: String? = null,
)
