package ad.media

import ad.AdInfo
import androidx.lifecycle.ViewModel
import auth.credential.Credential
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class MediaViewModel(
    val adInfo: AdInfo,
    val items: List<Credential>,
    position: Int,
    private val activityViewModelProvider: ScreenKey
) : ViewModel() {

    /**
     * Starts with no gallery positions and not finishing.
     */
    val uiState = MutableStateFlow(MediaUiState(null, null, false))
    val uiStateFlow = uiState.asStateFlow()

    /**
     * The position must be a valid index into items, or construction throws. For example, with two
     * items only 0 and 1 are allowed.
     */
    val selectedTab = MutableStateFlow(SelectedTabUiState(position, items[position].type))
    val selectedTabFlow = selectedTab.asStateFlow()

    /** The selected tab's state, for the screen to combine with the photo grid's label tab count. */
    val itemsFlow: kotlinx.coroutines.flow.Flow<SelectedTabUiState>
        get() = selectedTabFlow
}
