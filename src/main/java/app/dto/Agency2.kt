/*
 * Three nullable agency fields, which toString prints under the name Agency.
 */
package app.dto

data class Agency2 (
    val name: String?,
    val logo: String?,
    val address: String?
) {
    override fun toString(): String = "Agency(name=$name, logo=$logo, address=$address)"
}
