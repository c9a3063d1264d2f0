package app.locality.flow

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

internal class SearchResultListener(
    internal val fragment: LocalitySearchFragment
) : FragmentResultListener {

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
