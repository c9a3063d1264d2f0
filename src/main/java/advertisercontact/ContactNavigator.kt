package advertisercontact

import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.advertiser.ContactAgencyResultInput
import contact.ContactArguments

/**
 * Opens an advertiser's contact screens from a screen hosted in [activity]: the contact form
 * through [contactLauncher], a first chat message (written in the same form, as a thread starts
 * from a contact) through [chatLauncher], and its reviews page through [reviewLauncher].
 * [fragmentManager] is the host's child fragment manager, for the dialogs the screens show.
 */
class ContactNavigator(
    val activity: FragmentActivity,
    val fragmentManager: FragmentManager,
    private val contactLauncher: ActivityResultLauncher<Any>,
    private val chatLauncher: ActivityResultLauncher<Any>,
    private val reviewLauncher: ActivityResultLauncher<Any>,
) {

    /** The contact form for the advertiser of [arguments]. */
    fun openContact(arguments: ContactArguments) {
        contactLauncher.launch(ContactAgencyResultInput(arguments))
    }

    /** A chat with the advertiser of [arguments], started from its first message in the contact form. */
    fun openChat(arguments: ContactArguments) {
        chatLauncher.launch(ContactAgencyResultInput(arguments))
    }

    /** The advertiser's reviews at [url]; nothing opens for a blank one. */
    fun openReviews(url: String?) {
        if (url.isNullOrBlank()) return
        reviewLauncher.launch(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
