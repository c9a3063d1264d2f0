/*
 * Groups of selectable key features, their enabled flag, and footer features.
 */
package features

data class KeyFeaturesUiState(
    val keyFeaturesGroups: List<SelectableKeyFeatureGroup>,
    val areGroupsEnabled: Boolean,
    val footer: List<KeyFeatureModel>
)
