package ads

/** What a card or row shows of an ad: its [title], and its [price] and [place] when known. */
data class AdSummary(
    val title: String,
    val price: String? = null,
    val place: String? = null,
)
