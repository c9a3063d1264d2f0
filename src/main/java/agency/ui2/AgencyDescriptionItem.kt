package agency.ui2

/**
 * The integer is a resource ID handed to AgencyItem.
 */
data class AgencyDescriptionItem(val name: String, val description: String) : AgencyItem(2132017399) {
        override fun toString(): String = "Description(name=$name, description=$description)"
}
