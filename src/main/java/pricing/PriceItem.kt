package pricing

/**
 * One line of an ad's price details (condominium fees, deposit, price per square metre...): its
 * label as a string resource [textRes], or as plain [text] when [textRes] is 0, and the amount
 * shown beside it, [iconRes] (the name the price rows read it by).
 */
data class PriceItem(
    val textRes: Int,
    val text: String?,
    val iconRes: String?,
)
