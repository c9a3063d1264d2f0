/*
 * Keeps the note being edited and the ad detail it belongs to, and derives the remaining-character
 * count and the last-edit time as state flows. Saving or deleting sends the stored detail through
 * the repository. On success, applyDetail stores the returned detail and its text and emits a
 * BackNavigationState route. Both calls do nothing until a detail is stored, so it must be loaded
 * first.
 */
package app.note

import ad2.AdRepository
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsManager
import app.flow.diffChanges
import app.logging.Logger
import app.main.RouteViewModel
import app.navigation.BackNavigationState
import app.usecase.ErrorState
import app.usecase.Success
import it.mivenia.android.model.entity.AdDetail
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class NoteViewModel(
    internal val noteRepository: AdRepository,
    internal val args: NoteResultInputParams
) : RouteViewModel() {
    internal val tracker = AnalyticsManager

    internal val noteDetail: MutableStateFlow<AdDetail?> = MutableStateFlow(null)
    internal val noteText = MutableStateFlow(args.note ?: "")

    internal val updatedAt = noteDetail.diffChanges()
        .map { it?.getNoteUpdatedAt() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    internal val charCount = noteText
        .map { NoteMessageUiState(it, 500 - it.length) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = NoteMessageUiState(noteText.value, 500 - noteText.value.length)
        )

    suspend fun deleteNote() {
        noteDetail.value?.let {
            val result = noteRepository.sendUpdateNote(it, null)
            if (result is Success) {
                applyDetail(result.value)
            }
            // A result that is neither Success nor ErrorState is ignored, and on an error the
            // state stays unchanged.
            if (result is ErrorState) {
                Logger.error("NoteFragmentViewModel", "Error when deleting note", result.exception)
            }
        }
    }

    fun applyDetail(detail: AdDetail) {
        // A null note text becomes an empty string here, but the route below carries the raw
        // value, so a deleted note is reported as null.
        noteText.value = detail.getNoteText() ?: ""
        noteDetail.value = detail
        sendRoute(BackNavigationState(note = detail.getNoteText()))
    }

    suspend fun updateNote(noteText: String?) {
        noteDetail.value?.let {
            val result = noteRepository.sendUpdateNote(it, noteText)
            if (result is Success) {
                applyDetail(result.value)
            }
            if (result is ErrorState) {
                Logger.error("NoteFragmentViewModel", "Error when updating note", result.exception)
            }
        }
    }

    /**
     * Loads the detail of the ad whose note is edited; once it arrives, it is the stored detail the
     * note is saved on.
     */
    suspend fun loadAdDetail() {
        AdDetailLoader(this).load()
    }

    /** Saves the text being edited as the ad's note; a blank one deletes it ([SaveNoteLambda]). */
    suspend fun saveToUserProfileSettings() {
        SaveNoteLambda(this)()
    }

    /** Removes the ad's note. */
    suspend fun removeFromUserProfileSettings() {
        deleteNote()
    }
}
