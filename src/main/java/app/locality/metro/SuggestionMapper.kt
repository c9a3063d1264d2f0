/*
 * Builds one UI model from the city and metro state. Kind 0 yields the grouped station list with
 * its scroll positions, and any other kind yields the search bar subtitle. The return type is Any,
 * so callers must cast it to the model that matches the kind they passed.
 */
package app.locality.metro

/**
 * Maps [CityStateModel] + [MetroStateModel] display data into a [MetroListUiModel] (or
 * [MetroSearchBarUiState]).
 * @param kind 0 = list, otherwise search bar.
 */
internal class SuggestionMapper(
    private val kind: Int,
    private val viewModel: MetroSearchViewModel,
) {
    suspend operator fun invoke(
        cityState: CityStateModel,
        localityState: MetroStateModel,
    ): Any {
        return if (kind == 0) {
            val groups = viewModel.metroMapper.buildMetroGroups(
                idMetroLineExpanded = localityState.expandedMetroLineId,
                metroModelList = cityState.metroModelList,
                metroSelectedFromLocation = cityState.selectedMetroList,
            )
            MetroListUiModel(
                groupList = groups,
                metroLinePositionToScroll = localityState.metroLinePositionToScroll,
                metroStationPositionToScroll = localityState.metroStationPositionToScroll,
            )
        } else {
            val text = viewModel.buildSubtitle(cityState, localityState)
            // Visibility is tested on the raw subtitle, so a null or empty text hides it.
            MetroSearchBarUiState(
                subtitle = text.normalize(),
                subtitleVisible = !text.isNullOrEmpty(),
            )
        }
    }
}
