package advertiser

import contact.ContactArguments
import it.mivenia.android.ad.detail.advertiser.domain.model.Phone
import mapitems.MapItem

/**
 * Told of the taps on an advertiser's contact items: the contact channels (phone, e-mail,
 * website, link, detail) with the contact's [ContactArguments], a phone number picked, a contact
 * tab picked by index, and a map item selected or deselected.
 */
interface OnContactItemClickListener {
    fun onPhoneClick(args: ContactArguments)

    fun onEmailClick(args: ContactArguments)

    fun onWebsiteClick(args: ContactArguments)

    fun onOpenLink(args: ContactArguments)

    fun onOpenDetail(args: ContactArguments)

    fun onPhoneSelected(phone: Phone)

    fun onIndexSelected(index: Int)

    fun onItemSelected(item: MapItem)

    fun onItemDeselected(item: MapItem)
}
