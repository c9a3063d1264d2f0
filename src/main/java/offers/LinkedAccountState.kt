package offers

/**
 * The price field of an offer: the [text] typed so far, and whether it is rejected ([isError]).
 */
data class LinkedAccountState(val text: String, val isError: Boolean)
