/*
 * Holds the data sent to register an account, serialized with kotlinx.serialization. The primary
 * constructor is private, so code outside the class builds it through the secondary constructor.
 * That constructor always sets privacy to true and takes its arguments in a different order than
 * the fields: newsletter comes before phoneNumber, and accountType before marketing.
 */
package app.auth.dto

import kotlinx.serialization.Serializable

/**
 * The serializer uses the primary constructor's field order, not the public parameter order.
 */
@Serializable
data class AuthRegistrationRequest private constructor(
    val email: String,
    val firstName: String,
    val lastName: String,
    val password: String? = null,
    val phoneNumber: String? = null,
    val newsletter: Boolean,
    val marketing: Boolean,
    val deviceFingerprint: String,
    val privacy: Boolean,
    val accountType: String? = null,
    val mode: String? = null,
    val externalUserId: String? = null
) {
    // Privacy consent is always sent as accepted.
    constructor(
        email: String,
        firstName: String,
        lastName: String,
        password: String? = null,
        newsletter: Boolean,
        phoneNumber: String? = null,
        deviceFingerprint: String,
        accountType: String? = null,
        marketing: Boolean,
        mode: String? = null,
        externalUserId: String? = null
    ) : this(
        email,
        firstName,
        lastName,
        password,
        phoneNumber,
        newsletter,
        marketing,
        deviceFingerprint,
        true,
        accountType,
        mode,
        externalUserId
    )
}
