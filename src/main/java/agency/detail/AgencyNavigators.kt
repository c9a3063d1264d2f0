package agency.detail

import ads.MessageFormInput
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import app.advertiser.ContactAgencyResultInput
import app.config.AppConfigHolder
import contact.ContactArguments
import it.mivenia.android.ad.domain.model.Ad

/**
 * Opens the agency's contact screens from the agency detail [fragment]: the contact form (also
 * for a first chat message, as the thread starts from a contact), and the agency's reviews, which
 * are on its web page.
 */
class AgencyContactNavigator(private val fragment: AgencyDetailFragment) {

    /** The contact form for the agency of [arguments]; [message] is the text it starts from, if any. */
    @Suppress("UNUSED_PARAMETER")
    fun openContact(arguments: ContactArguments, message: String?) {
        fragment.contactActivityResultLauncher.launch(ContactAgencyResultInput(arguments))
    }

    /** A chat with the agency of [arguments]: its first message is written in the contact form. */
    fun openChat(arguments: ContactArguments) {
        openContact(arguments, null)
    }

    /** One review of the agency of [arguments]; the reviews are read on the agency's page. */
    @Suppress("UNUSED_PARAMETER")
    fun openReview(arguments: ContactArguments, reviewId: String?) {
        openReviews(arguments)
    }

    /** The reviews of the agency of [arguments], on its web page; nothing opens without one. */
    @Suppress("UNUSED_PARAMETER")
    fun openReviews(arguments: ContactArguments) {
        val url = fragment.viewModel.agencyDetail?.website?.takeIf { it.isNotBlank() } ?: return
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}

/** Closes the agency detail screen. */
object AgencyScreenNavigator {

    fun close(activity: Activity) {
        activity.finish()
    }
}

/** Told when an ad of the agency is saved or removed from the saved ads (the hosting activity). */
interface AgencyAdActions {

    fun onSaved(ad: Ad)

    fun onRemoved(ad: Ad)
}

/** Opens the message form of a draft to the agency; true when the message was sent. */
class MessageFormContract : ActivityResultContract<MessageFormInput, Boolean>() {

    override fun createIntent(context: Context, input: MessageFormInput): Intent =
        AppConfigHolder.contactAgencyIntent(context, input.draft.contact)

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
}
