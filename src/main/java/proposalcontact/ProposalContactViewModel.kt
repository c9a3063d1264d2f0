package proposalcontact

import androidx.lifecycle.ViewModel
import io.sentry.internal.debugmeta.c_2
import proposalcontactdata.TelreTroData

/** The view model of the contact form after a price proposal of [data], with the app's feature [flags]. */
class ProposalContactViewModel(
    val data: TelreTroData,
    val flags: c_2,
) : ViewModel() {

    /** The proposed price the form is sent with. */
    val price: Long
        get() = data.price
}
