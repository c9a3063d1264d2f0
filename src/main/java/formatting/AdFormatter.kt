package formatting

import it.mivenia.android.ad.domain.model.Ad

/** Formats an ad's fields for the ad detail screens. */
object AdFormatter {

    /** The ad's address lines that have text, joined with ", "; empty when it has none. */
    @JvmStatic
    fun formatAddress(ad: Ad): String =
        listOf(ad.address2, ad.address3, ad.address4)
            .filter { !it.isNullOrBlank() }
            .joinToString(", ") { it!!.trim() }

    /** The ad as it is passed under the "ad" extra to the ad detail map. */
    @JvmStatic
    fun toMapParcel(ad: Ad): Ad = ad
}
