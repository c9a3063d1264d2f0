package advertiser

import app.advertiser.PagedAd
import app.analytics2.EntryPoint
import it.mivenia.android.ad.detail.advertiser.domain.model.Phone

/**
 * Told of the steps of calling or contacting an advertiser: a retry of the contact information,
 * the number typed in the dial field and submitted, the panel dismissed or reloaded, the call
 * button, the phones to call for an ad from an entry point, and the close button.
 */
interface CallAdvertiserCallbacks {
    fun onRetry()

    fun onTextChanged(number: String)

    fun onTextSubmitted(number: String)

    fun onDismiss()

    fun onReload()

    fun onCallAgencyClicked()

    fun onCallPhones(phones: ArrayList<Phone>, pagedAd: PagedAd, entryPoint: EntryPoint)

    fun onClose()
}
