package ad.detail

/**
 * The result of a sub-ad detail screen: whether it closed with RESULT_OK while the feature is on.
 */
data class AdDetailResultOutput(
    val isFeatureEnabled: Boolean,
)
