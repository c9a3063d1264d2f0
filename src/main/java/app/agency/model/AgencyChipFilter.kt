/*
 * Immutable chip state; by default the close icon shows and checking is off.
 */
package app.agency.model

data class AgencyChipFilter(
    val id: String,
    val title: String?,
    val label: String? = null,
    val isCloseIconVisible: Boolean = true,
    val isCheckable: Boolean = false,
    val isChecked: Boolean
)
