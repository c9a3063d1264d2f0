package lead

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The price the user proposes for the property, sent with the lead.
 */
@Serializable
@SerialName("it.mivenia.android.ad.data.model.lead.TelreTroRequest")
data class TelreTroRequest(
    val price: Long
) {
    /**
     * Built by the hand-written serializer; [seenFields] is the mask of the fields it read.
     */
    constructor(seenFields: Int, price: Long) : this(price)
}
