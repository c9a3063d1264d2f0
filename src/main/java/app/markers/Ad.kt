package app.markers

/**
 * An ad the user greylisted, sent with a marker query so the server leaves it out. Bit 8 of
 * [flags] marks it as flagged; null flags count as none.
 */
data class Ad(
    val id: String?,
    val flags: Int?
)
