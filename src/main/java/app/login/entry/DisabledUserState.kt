/*
 * Carries the contact email for the disabled-user login state. Two instances are equal exactly
 * when their emails are equal, the hash comes from the email alone, and toString labels the value
 * UserDisabledError.
 */
package app.login.entry

class DisabledUserState(val contactEmail: String) : ErrorMessage {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DisabledUserState) {
            return false
        }
        return contactEmail == other.contactEmail
    }

    override fun hashCode(): Int {
        return contactEmail.hashCode()
    }

    override fun toString(): String {
        val stringBuilder = "UserDisabledError(contactEmail="
        val stringBuilder2 = stringBuilder + contactEmail + ")"
        return stringBuilder2
    }
}
