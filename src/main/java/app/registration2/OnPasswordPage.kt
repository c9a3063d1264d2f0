/*
 * Registration state for the password page: index, optional title resource and password,
 * visibility, and three checkbox flags.
 */
package app.registration2

data class OnPasswordPage(
    val indexPage: Int,
    val titleRes: Int?,
    val password: String?,
    val isPasswordVisible: Boolean,
    val isCommercialConsentChecked: Boolean,
    val isPrivacyChecked: Boolean,
    val isNewsletterChecked: Boolean
) : RegistrationState
