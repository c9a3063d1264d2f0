package ad.data.model

import kotlinx.serialization.Serializable

/**
 * Contains the price of an ad and, if it exists, the previous price and a description of the discount
 *
 * @property value - the current price already formatted and with the currency symbol
 * @property raw - the numeric value of the current price, if any
 * @property currency - the currency of the price
 * @property isHidden - flag to indicate this ad price must be hidden
 * @property startPrice - the previous price, if a discount was applied to the current price
 * @property discount - a formatted string representing the discount applied
 */
@Serializable
data class Price(
    val value: String,
    val raw: Long? = null,
    val currency: String,
    val isHidden: Boolean,
    val startPrice: String? = null,
    val discount: String? = null
)
