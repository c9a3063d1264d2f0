package contactform

import it.mivenia.android.R

/**
 * Why the user contacts an advertiser, chosen in the contact form. Each reason has a label and a
 * default message that fills the form; the declaration order is the order the reasons are
 * offered in.
 */
enum class ContactReason(private val label: Int, private val defaultMessage: Int) {
    REQUEST_INFO(R.string.contact_reason_request_info, R.string.contact_reason_request_info_message),
    REQUEST_ADDRESS(R.string.contact_reason_request_address, R.string.contact_reason_request_address_message),
    REQUEST_PHOTOS(R.string.contact_reason_request_photos, R.string.contact_reason_request_photos_message),
    REQUEST_AVAILABILITY(R.string.contact_reason_request_availability, R.string.contact_reason_request_availability_message),
    LAST_MESSAGE(R.string.contact_reason_last_message, R.string.contact_reason_last_message_message),
    OTHER(R.string.contact_reason_other, R.string.contact_reason_other_message),

    // The kinds of lead the contact presenter sends, which the form does not offer as reasons.
    AD(0, 0),
    AGENCY(0, 0),
    VISIT_REQUEST(0, 0),
    PRICE_PROPOSAL(0, 0),
    ;

    /** The string resource of the reason's label. */
    fun labelRes(): Int = label

    /** The string resource of the message the form starts with for this reason. */
    fun defaultMessageRes(): Int = defaultMessage
}
