package app.auth.dto

import kotlinx.serialization.MissingFieldException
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
  /**
   * The form [AuthLoginResponseSerializer] builds: bit i of [seen] is set when field i was decoded.
   * The email is the only required field; without it MissingFieldException is thrown.
   */
  constructor(
    seen: Int,
    name: String?,
    surname: String?,
    email: String?,
    avatar: String?,
    phone: String?,
    uuid: String?,
    socials: Socials?,
    b2b: B2B?,
    b2c: B2C?,
    authentication: Authentication?,
  ) : this(
    name,
    surname,
    if (seen and 0x4 == 0 || email == null) throw MissingFieldException("email", "it.mivenia.android.profile.login.data.AuthLoginResponse") else email,
    avatar,
    phone,
    uuid,
    socials,
    b2b,
    b2c,
    authentication,
  )

  fun hasB2b(): Boolean = b2b != null
}
