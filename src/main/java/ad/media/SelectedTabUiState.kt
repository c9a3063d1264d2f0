/*
 * Chosen tab index, paired with the type of the item at that index.
 */
package ad.media

import app.ui.icons.CredentialType

data class SelectedTabUiState(
    val position: Int,
    val type: CredentialType
)
