/*
 * Carries an email login response as a Marker, printed under the label Email.
 */
package ad.marker

import app.auth.dto.AuthLoginResponse

data class EmailItem(
    val data: AuthLoginResponse
) : Marker {

    override fun toString(): String {
        return "Email(data=$data)"
    }
}
