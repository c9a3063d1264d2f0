package ads.list

import android.view.View
import app.advertiser.PagedAd
import app.analytics2.EntryPoint
import contact.ContactArguments
import it.mivenia.android.ad.detail.advertiser.domain.model.Phone
import report.ReportAdEvent

/**
 * What a listing card ([AdListingView]) answers to: taps on its gallery and on its contact
 * buttons, and the contact flow of its ad (call, message, booking, report).
 *
 * As an [AdClickCallback] (the card's gallery adapter and map header report to it), a click on
 * the ad counts as a tap on the image at its position.
 */
interface AdListingActions : AdClickCallback {

    fun onPhoneNumberClick(number: String)

    fun onPhoneNumberLongClick(number: String)

    fun onImageClick(view: View?, position: Int)

    fun onExistingMessageThreadClick(args: ContactArguments?)

    fun onBookAdvertiserClick(args: ContactArguments?)

    fun onCallAdvertiserClick(phone: Phone)

    fun messageAdvertiser()

    /** The card's visit button: the visit booking of its ad. */
    fun bookAdvertiser()

    /** The card's call button: the call sheet of its ad's advertiser. */
    fun callAdvertiser()

    fun onContactCanceled()

    fun onContactCompleted()

    fun onAdReported(hideSuccessReportAd: ReportAdEvent?)

    fun startContactUpdates()

    fun stopContactUpdates()

    fun onMessagesStatusChanged(messagesStatus: Int)

    fun onMessageAdvertiserClick(args: ContactArguments?)

    fun openContactForm(
        list: ArrayList<*>?,
        ad: PagedAd,
        entryPoint: EntryPoint?,
    )

    override fun onAdClicked(view: View?, id: Int) = onImageClick(view, id)
}
