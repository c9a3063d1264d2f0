package proposalcontactdata

import android.os.Parcelable
import contact.ContactArguments
import kotlinx.parcelize.Parcelize

/**
 * What the contact step after a price proposal is opened with ("arg_price_proposal_data"): the
 * advertiser's [contactArguments], the proposed [price] and the [reductionPercentage] off the
 * asking price, when there is one.
 */
@Parcelize
data class TelreTroData(
    val contactArguments: ContactArguments,
    val price: Long,
    val reductionPercentage: Double?,
) : Parcelable
