/*
 * Maps each CredentialType to the drawable shown as its icon, resolving it once when the mapper is
 * built.
 */
package app.ui.icons

import it.mivenia.android.R

class CollectionIconMapper(val type: CredentialType) {

    /**
     * The when has no else, so every CredentialType value needs a branch here for the code to
     * compile.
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
        // POSITION reuses the ad map section icon.
        CredentialType.POSITION -> R.drawable.ad_map_section_view_icon
    }

}
