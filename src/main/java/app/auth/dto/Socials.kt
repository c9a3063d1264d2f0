/*
 * Serializable holder for the single required uuid under AuthLoginResponse.socials.
 */
package app.auth.dto

import kotlinx.serialization.Serializable

@Serializable
data class Socials (
    val uuid: String
)
