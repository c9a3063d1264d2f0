package ad.detail

/**
 * One property listed inside a parent ad, shown as a row of the sub-properties section.
 */
data class SubProperty(
    val id: String,
    val title: String,
)
