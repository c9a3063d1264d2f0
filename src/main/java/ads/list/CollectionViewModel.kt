package ads.list

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsManager
import app.analytics2.EntryPoint
import app.collections.CollectionEvent
import app.continuations.RenveLioRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * State of the create-collection sheet: the typed name, kept in the saved state under "key_name"
 * so it survives process death, and the one-off events the sheet reacts to.
 */
class CollectionViewModel(
    val entryPoint: EntryPoint,
    val renveLioRepository: RenveLioRepository,
    val analyticsManager: AnalyticsManager,
    val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Starts empty, with room for [MAX_NAME_LENGTH] characters.
     */
    val uiState: StateFlow<CollectionNameInputUiState> =
        savedStateHandle.getStateFlow(KEY_NAME, CollectionNameInputUiState("", 0, MAX_NAME_LENGTH))

    private val eventChannel = Channel<CollectionEvent>(Channel.BUFFERED)

    /**
     * Each event is delivered to one collector only.
     */
    val events: Flow<CollectionEvent> = eventChannel.receiveAsFlow()

    /**
     * Keeps at most [MAX_NAME_LENGTH] characters of [name].
     */
    fun onNameChanged(name: String) {
        val trimmed = name.take(MAX_NAME_LENGTH)
        savedStateHandle[KEY_NAME] = CollectionNameInputUiState(trimmed, trimmed.length, MAX_NAME_LENGTH)
    }

    /** Creates the collection named as typed and selects it; see [LoadCollectionLambda]. */
    fun onCreateClick() {
        viewModelScope.launch(block = LoadCollectionLambda(this, null))
    }

    fun sendEvent(event: CollectionEvent) {
        eventChannel.trySend(event)
    }

    companion object {
        const val KEY_NAME = "key_name"
        const val MAX_NAME_LENGTH = 25
    }
}
