package app.filter

import kotlinx.coroutines.flow.FlowCollector

/**
 * The [ListOffsetCollector] as the operator flow builds it, with the view model handed over
 * untyped: variant 1 resets the saved list offset when the page changes.
 */
class SearchListCollector(
    downstream: FlowCollector<Any?>,
    viewModel: Any?,
    variant: Int,
) : FlowCollector<Any?> by ListOffsetCollector(downstream, viewModel as SearchListViewModel, variant)
