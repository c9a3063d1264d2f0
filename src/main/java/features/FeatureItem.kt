package features

/**
 * One row of an ad's feature list: a [label], an optional icon ([iconRes]) and its [value].
 */
data class FeatureItem(
    val label: String?,
    val iconRes: Int?,
    val value: String?,
)
