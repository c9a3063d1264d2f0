package filters

/**
 * The places picked in a locality filter: their [ids], separated by ";" or "," (null when none is
 * picked).
 */
data class LocalityFilterValue(
    val ids: String?,
)
