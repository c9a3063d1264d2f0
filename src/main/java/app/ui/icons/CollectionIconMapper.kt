package app.ui.icons

import it.mivenia.android.R

class CollectionIconMapper(val type: CredentialType) {

    /**
     * The when covers every CredentialType, so adding a constant stops compilation until it gets
     * an icon here.
     */
    val iconRes: Int = when (type) {
        CredentialType.PHOTOS -> R.drawable.ic_photos_acc
        CredentialType.CASTELLER_URBANO -> R.drawable.ic_citylifestyle_acc
        CredentialType.RIDOTTO -> R.drawable.ic_portal_acc
        CredentialType.MILLENNIALS -> R.drawable.ic_millennials_acc
        CredentialType.CASA_PLUS -> R.drawable.ic_casaplus_acc
        CredentialType.OTTIMIZZATORE_DI_CASA -> R.drawable.ic_hw_acc
        CredentialType.ANNUNCIUNICI -> R.drawable.ic_medium_acc
        CredentialType.AGENCAST -> R.drawable.ic_light_acc
        CredentialType.MORTGAGE -> R.drawable.ic_mortgage_acc
        CredentialType.POSITION -> R.drawable.ad_map_section_view_icon
    }

    /** The word of the kind's button, which its placeholder icon does not show; 0 for the kinds no screen shows. */
    val labelRes: Int = when (type) {
        CredentialType.POSITION -> R.string.map
        CredentialType.PHOTOS -> R.string.media_photos
        CredentialType.RIDOTTO -> R.string.media_virtual_tour
        CredentialType.CASA_PLUS -> R.string.media_videos
        CredentialType.MORTGAGE -> R.string.ad_mortgage_section_title
        else -> 0
    }

}
