/*
 * Holds the reply to a sent lead: a mandatory contact id plus optional product details.
 */
package lead

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Quantity is read from the productQty key; every other field keeps its own name.
 */
@Serializable
@SerialName("it.mivenia.android.ad.data.model.lead.SendLeadResponse")
data class SendLeadResponse(
    val contactId: Long,
    val productName: String?= null,
    val productCategory: String? = null,
    val productId: Long? = null,
    @SerialName("productQty")
    val productQuantity: Int? = null,
    val productPrice: Float? = null
) {
    /** The id of the contact the lead created, as [contactId]. */
    val id: Long
        get() = contactId
}
