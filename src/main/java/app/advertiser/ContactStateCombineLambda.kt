/*
 * Builds the checkbox state: the checkbox is enabled when contact is allowed, the field is enabled
 * when a phone exists, and the box is checked only for logged-out users.
 */
package app.advertiser

import it.mivenia.android.model.entity.User

internal fun combineContactState(
    canContact: Boolean,
    hasPhone: Boolean,
    currentUser: User
) = CheckBoxUiState(
    shouldEnableCheckbox = canContact,
    shouldEnableField = hasPhone,
    isCheckboxChecked = currentUser.isLoggedIn.not()
)
