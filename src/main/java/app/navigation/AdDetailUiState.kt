/*
 * Navigation action carrying the UI model of an ad for its detail.
 */
package app.navigation

import app.ad.uimodel.AdUiModel

data class AdDetailUiState(
    val adUiModel: AdUiModel,
) : NavigationAction
