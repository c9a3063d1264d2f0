/*
 * Reuses PickerFragment's argument handling, close handling and analytics. It differs by building
 * its view model with other factory parameters and by rendering ContentVariant instead of Content.
 * Because onViewCreated and onResume are final in the parent, they run unchanged here.
 */
package app.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.dispatch.LambdaDispatcher
import app.dispatch.ViewModelFactoryProvider

class PickerFragmentVariant : PickerFragment() {

    // MARK: - PROPERTIES (override)
    override val viewModel: PickerViewModel by viewModels(
        factoryProducer = ViewModelFactoryProvider(14, this, LambdaDispatcher(this, 28))
    )

    // MARK: - LIFECYCLE
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Renders the variant screen with inFilterView set to false.
            setContent { ContentVariant(inFilterView = false) }
        }
    }
}
