package ad.mapping

/**
 * A sort option; remote is optional and controls request mapping.
 */
data class SortOrderItem(
    val id: String,
    val displayName: Int,
    val isDefault: Boolean = false,
    val analytics: Analytics,
    val remote: Mapping? = null,
    val db: Mapping,
) {
    /** How the option is sent in search requests; same as [remote]. */
    val remoteMapping: Mapping? get() = remote
}
