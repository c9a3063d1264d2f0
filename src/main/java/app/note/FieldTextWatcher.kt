/*
 * One TextWatcher class serves many screens: the `kind` given at construction picks a branch and
 * the type that `target` is cast to, and each branch writes the edited text into that screen's
 * view or view model. Only kind 2 reacts in onTextChanged; every other kind reacts in
 * afterTextChanged. The search-name kinds (4, 6, 7) share one pattern: trim the text, write it
 * into the current Search, rebuild the state model with the old alert-error flags, and store it in
 * the SavedStateHandle. Kind 0 feeds NoteFragment's note text, and any kind not listed falls
 * through to the locality search branch.
 */
package app.note

import it.mivenia.android.R
import ad.report.user.ReportUserFragment
import ad.report.user.ReportUserViewModel
import ad.report.user._noteText
import ad.report.user._onReportWithNoteTextChanged
import ad.report.view.MessageUiState
import ad.report.view.ReasonViewModel
import ad.report.view.ReportImageFragment
import app.actions.SearchEditSheet
import app.actions.UpdateSearchStateModel
import app.actions.UpdateSearchViewModel
import app.locality.flow.LocalitySearchFragment
import app.locality.flow.LocalitySearchStateModel
import app.locality.flow.LocalitySearchViewModel
import app.registration2.PhoneNumberUiState
import app.registration2.PhoneStepFragment
import app.registration2.RegistrationViewModel
import app.savesearch.SaveSearchBottomSheet
import app.savesearch.SaveSearchStateModel
import app.savesearch.SaveSearchViewModel
import app.search.alerts.EditSearchFragment
import app.search.alerts.EditSearchStateModel
import app.search.alerts.EditSearchViewModel
import androidx.lifecycle.SavedStateHandle
import it.mivenia.android.countrycodes.domain.model.CountryCode
import it.mivenia.android.search.data.entity.Search
import it.mivenia.android.widget.FormTextInputLayout
import it.mivenia.android.widget.ToolbarSearchView
import sensor.BundleUtils
import android.text.Editable
import android.text.TextWatcher
import android.view.View

/**
 * `kind` must match the runtime type of `target` for its branch, or the cast throws
 * ClassCastException on the first edit.
 */
class FieldTextWatcher(val target: Any, val kind: Int) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Only kind 2 acts here; other kinds ignore onTextChanged.
        when (kind) {
            2 -> {
                val target = target as ToolbarSearchView
                // The first change after the view restores its state is swallowed once: the flag
                // is cleared and the listener is not called for the restored text.
                val stateRestored: Boolean = target.stateRestored
                if (stateRestored) {
                    target.stateRestored = false
                    return
                }
                // The clear button shows only when the text has a non-blank character, so "   "
                // hides it.
                target.binding.clearButton.setVisibility(
                    if (BundleUtils.isNotNullOrBlank(s)) View.VISIBLE else View.GONE
                )
                // A null `s` reaches the listener as an empty string.
                target.queryTextChangeListener?.invoke(BundleUtils.toStringOrEmpty(s))
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            // Every edit replaces the view model's note text with the full current text.
            0 -> (target as NoteFragment).getViewModel()
                .noteText.value = s.toString()
            1 -> {
                val formTextInputLayout = target as FormTextInputLayout
                // The skip flag is consumed by exactly one change, so the change after it is
                // handled normally.
                if (formTextInputLayout.skipNextTextChange) {
                    formTextInputLayout.skipNextTextChange = false
                    FormTextInputLayout.onTextChangeSkipped(formTextInputLayout)
                } else if (s == null || s.length == 0) {
                    formTextInputLayout.onTextCleared()
                } else {
                    formTextInputLayout.onTextEntered()
                }
            }
            // Kind 2 is handled in onTextChanged, so nothing is left to do here.
            2 -> {
            }
            3 -> {
                val obj = target as ReportImageFragment
                val viewModel: ReasonViewModel = obj.viewModel
                // A fresh MessageUiState is built on each edit, always with `false` as its second
                // value.
                viewModel.messageState.value = MessageUiState(s.toString(), false)
            }
            4 -> {
                // Surrounding spaces are dropped before storing, so "  Rome " becomes "Rome".
                val x0 =
                    BundleUtils.toStringOrEmpty(s).trim().toString()
                val obj2 = target as EditSearchFragment
                val passName: EditSearchViewModel = obj2.viewModel
                // After trimming, a blank name is an empty one; this flag becomes the state
                // model's second argument.
                val isBlank: Boolean = x0.isBlank()
                val currentSearch: Search = passName.getCurrentSearch()
                // The Search returned by the view model is changed in place before it is wrapped
                // in the new state.
                currentSearch.name = x0
                // Both alert-error flags are copied from the current state, so an edit to the name
                // changes only the name and the blank flag.
                val hasImmediateAlertsError = passName.currentSearchState.value.hasImmediateAlertsError
                val hasDailyAlertsError = passName.currentSearchState.value.hasDailyAlertsError
                val copy = EditSearchStateModel(currentSearch, isBlank, hasImmediateAlertsError, hasDailyAlertsError)
                passName.savedStateHandle["current_search"] = copy
                // The error is set only for an empty name; this branch never clears it when text
                // returns.
                if (x0.length == 0) {
                    obj2.binding.nameInputLayout.setError(
                        R.string.error_field_must_not_be_empty
                    )
                }
            }
            5 -> {
                val viewModel: RegistrationViewModel = (target as PhoneStepFragment).getViewModel()
                val phone = s.toString()
                val value: PhoneNumberUiState = viewModel.phone.value
                val countryCode: CountryCode? = value.country
                // The selected country is kept and only the number is replaced in the stored phone
                // state.
                viewModel.savedStateHandle["key_phone"] = PhoneNumberUiState(countryCode, phone)
            }
            // This follows the same steps as kind 4 for the save-search sheet, stored under
            // "SEARCH".
            6 -> {
                val x02 =
                    BundleUtils.toStringOrEmpty(s).trim().toString()
                val obj3 = target as SaveSearchBottomSheet
                val passName2: SaveSearchViewModel = obj3.viewModel
                val isBlank2: Boolean = x02.isBlank()
                val search: Search = passName2.getSearch()
                search.name = x02
                val hasImmediateAlertsError2 = passName2.searchStateFlow.value.hasImmediateAlertsError
                val hasDailyAlertsError2 = passName2.searchStateFlow.value.hasDailyAlertsError
                val copy2 = SaveSearchStateModel(search, isBlank2, hasImmediateAlertsError2, hasDailyAlertsError2)
                passName2.savedStateHandle["SEARCH"] = copy2
                if (x02.length == 0) {
                    obj3.binding.nameInputLayout.setError(
                        R.string.error_field_must_not_be_empty
                    )
                }
            }
            // This follows the same steps as kind 4 for the edit sheet, stored under "NEW_SEARCH".
            7 -> {
                val x03 =
                    BundleUtils.toStringOrEmpty(s).trim().toString()
                val obj4 = target as SearchEditSheet
                val passName3: UpdateSearchViewModel = obj4.getViewModel()
                val isBlank3: Boolean = x03.isBlank()
                val currentSearch2: Search = passName3.getCurrentSearch()
                currentSearch2.name = x03
                val hasImmediateAlertsError3 = passName3.newSearchState.value.hasImmediateAlertsError
                val hasDailyAlertsError3 = passName3.newSearchState.value.hasDailyAlertsError
                val copy3 = UpdateSearchStateModel(currentSearch2, isBlank3, hasImmediateAlertsError3, hasDailyAlertsError3)
                passName3.savedStateHandle["NEW_SEARCH"] = copy3
                if (x03.length == 0) {
                    obj4.getBinding().nameInputLayout.setError(
                        R.string.error_field_must_not_be_empty
                    )
                }
            }
            8 -> {
                val obj5 = target as ReportUserFragment
                val viewModel: ReportUserViewModel = obj5.viewModel
                val sTrim: String = s.toString().trim()
                // The flag is reset to false before the trimmed note is published.
                viewModel._onReportWithNoteTextChanged.value = false
                viewModel._noteText.value = sTrim
            }
            else -> {
                val obj6 = target as LocalitySearchFragment
                val viewModel2: LocalitySearchViewModel = obj6.viewModel
                val string: String = s.toString()
                // This is true only for two or more characters: "R" gives false and "Ro" gives
                // true.
                val z = string.length > 0 && string.length > 1
                val savedStateHandle: SavedStateHandle = viewModel2.savedStateHandle
                if (z) {
                    var copy: LocalitySearchStateModel? = null
                    // A new model is built only when one is already stored; otherwise null is
                    // written back.
                    if (savedStateHandle.get<LocalitySearchStateModel>("LOCALITY_SEARCH_STATE_MODEL") != null) {
                        // The first value comes from whether the filtered city list is currently
                        // empty.
                        val empty = viewModel2.filteredCities.cities.isEmpty()
                        copy = LocalitySearchStateModel(empty, true, false, string)
                    }
                    savedStateHandle["LOCALITY_SEARCH_STATE_MODEL"] =
                        copy
                } else {
                    // For text shorter than two characters, an existing model is replaced by one
                    // with no query.
                    savedStateHandle["LOCALITY_SEARCH_STATE_MODEL"] =
                        if (savedStateHandle.get<LocalitySearchStateModel>("LOCALITY_SEARCH_STATE_MODEL") != null) LocalitySearchStateModel(
                            false,
                            false,
                            true,
                            null
                        ) else null
                }
            }
        }
    }
}
