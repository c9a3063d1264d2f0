package app.auth.dto

import kotlinx.serialization.Serializable

/**
 * Data of a private (B2C) login: whether the user's profile is complete.
 */
@Serializable(with = B2CSerializer::class)
data class B2C(val isComplete: Boolean)
