/*
 * Holds the fields of one error report; equals is still the generated data-class version, which
 * compares all seven properties.
 */
package errorreport

data class ErrorReportEntity(
    val adId: String,
    val rty: String,
    val errorId: String?,
    val name: String,
    val isPrivacyAccepted: Boolean,
    val email: String,
    val message: String
) {
    // hashCode and toString take isPrivacyAccepted last, after message
    override fun hashCode(): Int {
        var result = adId.hashCode()
        result = 31 * result + rty.hashCode()
        // A null errorId adds 0, so it hashes the same as any id whose hash is 0.
        result = 31 * result + (errorId?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + message.hashCode()
        // Each step multiplies by 31 before adding, so the result depends on field order as well
        // as on the values.
        return result * 31 + isPrivacyAccepted.hashCode()
    }

    override fun toString(): String =
        "ErrorReportEntity(adId=$adId, rty=$rty, errorId=$errorId, name=$name, email=$email, " +
            "message=$message, isPrivacyAccepted=$isPrivacyAccepted)"
}
