/*
 * Immutable ProfileSections state that bundles the user, menu sections, language, optional
 * country, currency and measurement, app version and three Boolean flags.
 */
package profile

import app.menu.items.MenuSectionGroup
import app.ui.model2.UserInfo

data class WithProfileSections(
    val user: UserInfo,
    val menuSectionGroup: MenuSectionGroup,
    val language: String,
    val country: String?,
    val currency: String?,
    val measurement: String?,
    val appVersion: String,
    val isControlCenterEnabled: Boolean,
    val isPayoffEnabled: Boolean,
    val areAgencyServicesVisible: Boolean
) : ProfileSections
