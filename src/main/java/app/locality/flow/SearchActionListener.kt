/*
 * Click handler shared by two search-bar buttons, told apart by kind: kind 0 refocuses the input
 * and resets the saved search state, and any other kind goes back and hides the keyboard.
 */
package app.locality.flow

import android.view.View
import app.util3.AppUtils

internal class SearchActionListener(
    private val fragment: LocalitySearchFragment,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val fragment = fragment

        when (kind) {
            0 -> {
                with(fragment.binding) {
                    // Posted so that the focus request runs after the current click has been
                    // handled.
                    searchBar.searchEditText.post { fragment.focusSearchInput() }
                }

                with(fragment.viewModel) {
                    savedStateHandle["CURRENT_LOCATION"] = null
                    // If no state model was saved, the ?. call stores null under the key rather
                    // than creating a model.
                    savedStateHandle["LOCALITY_SEARCH_STATE_MODEL"] =
                        savedStateHandle.get<LocalitySearchStateModel>("LOCALITY_SEARCH_STATE_MODEL")
                            ?.copy(isLoading = false)
                }
            }

            else -> {
                fragment.run {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                    AppUtils.hideKeyboard(binding.searchBar.searchEditText)
                }
            }
        }

    }
}
