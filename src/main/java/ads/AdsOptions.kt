package ads

/**
 * The options an ad request is made with: the targeting keywords and whether personalised ads
 * are allowed.
 */
data class AdsOptions(
    @JvmField val keywords: List<String> = emptyList(),
    @JvmField val personalized: Boolean = false,
)
