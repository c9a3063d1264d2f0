package app.auth.dto

import kotlinx.serialization.Serializable

/**
 * Only email is required. Every other field defaults to null, so a response that omits them still
 * deserializes.
 */
@Serializable
data class AuthLoginResponse(
  val name: String? = null,
  val surname: String? = null,
  val email: String,
  val avatar: String? = null,
  val phone: String? = null,
  val uuid: String? = null,
  val socials: Socials? = null,
  val b2b: B2B? = null,
  val b2c: B2C? = null,
  val authentication: Authentication? = null
) {
  /**
   * This is true only when the b2b field is present. It does not look at b2c.
   */
  fun hasB2b(): Boolean = b2b != null
}
