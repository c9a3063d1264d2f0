package mapping

import it.mivenia.android.ad.detail.advertiser.domain.model.Phone

/** Conversions of the agency detail's models into the ones the contact screens take. */
object FragmentResultHelper {

    /** The agency detail's [phone] as the contact screens' phone: its type and number. */
    @JvmStatic
    fun toPhoneNumber(phone: app.model.Phone): Phone = Phone(phone.type, phone.num)
}
