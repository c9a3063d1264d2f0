package offers

/**
 * What the offer screen shows: its [title], the price field ([linkedAccount]) with the name of
 * the listing it is for ([linkedName]), the hint on the price with its unit ([priceUnit]) and the
 * status badge.
 */
data class OfferUiState(
    val title: String,
    val linkedAccount: LinkedAccountState,
    val linkedName: String,
    val priceHint: PriceHint,
    val priceUnit: String,
    val statusBadge: StatusBadge,
)
