package app.contact

import androidx.fragment.app.Fragment
import it.mivenia.android.ad.detail.advertiser.domain.model.Phone

/** The advertiser's contact screen; taps on a phone number go to phoneHandler. */
class ContactFragment : Fragment() {

    /** Places or offers a call to a phone number; hasTelephony tells whether the device can call. */
    fun interface PhoneHandler {
        fun onPhoneClick(phone: Phone, hasTelephony: Boolean)
    }

    /** Told of phone taps; the tap is dropped while it is null. */
    var phoneHandler: PhoneHandler? = null
}
