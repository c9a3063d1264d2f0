/*
 * The view model is built on first access by a factory that reads the fragment's arguments.
 * onCreateView returns a ComposeView that collects the view model's state store and draws one
 * clickable row per collection. A tapped row's collection id is handed to a SwitchFunction made
 * with this fragment and kind 5.
 */
package app.renvelio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import ads.list.RenveLioViewModel
import app.analytics2.EntryPoint
import app.dispatch4.SwitchFunction
import app.util.BundleExt

/**
 * Lists the user's saved collections with their ad counts; tapping one opens it. The entry point
 * ("entry_point") and the collection open now ("current_collection_id") come from the arguments.
 */
class RenveLioFragment : Fragment() {
    val viewModel: RenveLioViewModel by viewModels {
        viewModelFactory {
            // This runs only when no view model exists yet for this fragment, so a view model kept
            // across recreation is not rebuilt from the arguments.
            initializer {
                // Without arguments, both the entry point and the current collection id are null.
                val arguments = arguments
                RenveLioViewModel(
                    arguments?.let { BundleExt.parcelable(it, "entry_point", EntryPoint::class.java) },
                    arguments?.getString("current_collection_id"),
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The handler is made once per created view and shared by every row.
        val openCollection = SwitchFunction(this, 5)
        return ComposeView(requireContext()).apply {
            setContent {
                MaterialTheme {
                    // The store's state is read as a RenveLioUiState, and the list recomposes
                    // whenever the store emits a new state.
                    val state by viewModel.stateStore.state.collectAsState()
                    val collections = (state as RenveLioUiState).collections
                    LazyColumn {
                        // No key is given, so rows are identified by their position in the list.
                        items(collections) { item ->
                            Column(
                                Modifier
                                    .fillMaxWidth()
                                    .clickable { openCollection(item.collection.id) }
                                    .padding(16.dp),
                            ) {
                                Text(item.collection.name, style = MaterialTheme.typography.titleMedium)
                                // The count is shown as a bare number: a collection with 3 ads
                                // shows "3".
                                Text(item.adsCount.toString(), style = MaterialTheme.typography.bodySmall)
                            }
                        }
                    }
                }
            }
        }
    }
}
