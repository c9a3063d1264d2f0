/*
 * A consent state holding a country code and a login flag, with equality based on both values.
 */
package profile

class Showing(
    val countryCode: String,
    val isUserLoggedIn: Boolean
) : ConsentState {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Showing) {
            return false
        }
        if (isUserLoggedIn != other.isUserLoggedIn) {
            return false
        }
        if (countryCode != other.countryCode) {
            return false
        }
        return true
    }

    /**
     * Consistent with equals: it combines the code's hash with 31 times the flag's hash.
     */
    override fun hashCode(): Int = countryCode.hashCode() + isUserLoggedIn.hashCode() * 31

    override fun toString(): String = "Showing(isUserLoggedIn=$isUserLoggedIn, countryCode=$countryCode)"
}
