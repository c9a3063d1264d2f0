package calls

import android.content.Context
import app.advertiser.PhoneActionHandler
import app.analytics2.EntryPoint
import it.mivenia.android.ad.detail.advertiser.domain.model.Phone

/**
 * Calls an advertiser's [Phone] from a listing: on a device that can place calls the dialer opens
 * with the number; elsewhere (a tablet without telephony) the number is copied to the clipboard.
 * [entryPoint] is the screen the listing is shown on, kept for the call's tracking.
 */
class PhoneCallHandler(context: Context) {

    private val phoneActions = PhoneActionHandler(context)

    var entryPoint: EntryPoint? = null

    fun call(phone: Phone, telephonyAvailable: Boolean) {
        if (telephonyAvailable) {
            phoneActions.onTextSubmitted(phone.number)
        } else {
            phoneActions.onTextChanged(phone.number)
        }
    }
}
