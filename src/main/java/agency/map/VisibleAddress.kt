package agency.map

/**
 * Current marker's address.
 *
 * @property address the address in a format string.
 */
data class VisibleAddress(val address: String) : AdInfo {
    /**
     * Prints the prefix "Visible", the same prefix the ad state uses.
     */
    override fun toString(): String = "Visible(address=$address)"
}
