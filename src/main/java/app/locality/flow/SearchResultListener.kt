package app.locality.flow

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion
import localityflow.OnCitySearchSwipedOffListener
import localityflow.OnLocalityClickListener

internal class SearchResultListener(
    internal val fragment: LocalitySearchFragment
) : FragmentResultListener, OnLocalityClickListener, OnCitySearchSwipedOffListener {

    /** A tapped recent search is chosen like a typed one; a row without a suggestion does nothing. */
    override fun onLocalityClicked(position: Int, suggestion: LocalitySearchSuggestion?) {
        suggestion ?: return
        fragment.viewModel.onSuggestionSelected(suggestion)
    }

    /** A recent search swiped off the list is deleted from the recent searches. */
    override fun onCitySearchSwipedOff(position: Int, suggestion: LocalitySearchSuggestion?) {
        suggestion ?: return
        fragment.viewModel.removeRecentSearch(suggestion)
    }

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val fragment = fragment

        // The input is cleared only when the result explicitly asks for it. The field is refocused
        // in either case.
        if (bundle.getBoolean("CLEAR_INPUT_ACTION")) {
            fragment.binding.searchBar.searchEditText.setText(null)
        }

        fragment.binding.searchBar.searchEditText.post { fragment.focusSearchInput() }
    }
}
