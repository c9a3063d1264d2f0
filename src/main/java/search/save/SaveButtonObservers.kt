package search.save

import android.widget.Button
import app.filter.CheckboxGroupViewModel
import kotlinx.coroutines.flow.StateFlow

/**
 * The results-count observer of a filter sheet's confirm [button]. A sheet of one filter's
 * checkboxes ([viewModel], its selection in [selectedItemsFlow]) edits no search of its own whose
 * results could be counted, so, as where saving has no search, there is no observer.
 */
@Suppress("UNUSED_PARAMETER")
fun SaveButtonObserver(button: Button, viewModel: CheckboxGroupViewModel, selectedItemsFlow: StateFlow<*>): SaveButtonObserver? = null
