/*
 * Pairs an agency's name and description with the agency_description string through AgencyItem,
 * and toString prints both fields.
 */
package agency.ui2

import it.mivenia.android.R

data class AgencyDescriptionItem(val name: String, val description: String) : AgencyItem(R.string.agency_description) {
        override fun toString(): String = "Description(name=$name, description=$description)"
}
