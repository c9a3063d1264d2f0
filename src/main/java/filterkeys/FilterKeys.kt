package filterkeys

/** Names of the search filters. */
object FilterKeys {

    /**
     * The filters that tell one search from another: a search that differs from another only in
     * other filters (its sorting, say) hashes the same.
     */
    val hashKeys: Set<String> = setOf(
        "contratto",
        "categoria",
        "tipologia",
        "prezzo",
        "superficie",
        "locali_da",
        "luogo",
    )
}
