package agency.detail

import app.contact.args.AdInfoHolder
import it.mivenia.android.ad.telviro.presentation.TelviRoActivity

/** Opens the contact screens of the agency's ads from the agency detail [fragment]. */
class AgencyAdPresenter(private val fragment: AgencyDetailFragment) {

    /** The contact form for the advertiser of the ad of [holder]. */
    fun openContactForm(holder: AdInfoHolder) {
        fragment.contactNavigator.openContact(holder, null)
    }

    /** The visit booking for the ad of [holder]. */
    fun openTelviRo(holder: AdInfoHolder) {
        val context = fragment.context ?: return
        fragment.startActivity(TelviRoActivity.createIntent(context, holder))
    }
}
