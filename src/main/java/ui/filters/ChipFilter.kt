/*
 * State of one chip: its id, optional texts, close icon, checked and enabled flags, and an
 * optional settings row.
 */
package ui.filters

import app.settings.SettingsRow

data class ChipFilter(
    val id: String,
    val title: String? = null,
    val label: String? = null,
    val isCloseIconVisible: Boolean = true,
    val isChecked: Boolean = false,
    val isEnabled: Boolean = true,
    val rowFilter: SettingsRow? = null,
)
