/*
 * Turns each emitted list of ad UI models into an AdsListState and passes it downstream. Every
 * state combines the list with the filter name, the view model's entry point and list type, and
 * the flags fixed when this collector was built.
 */
package ads.list

import app.count.AdsCollectionInfo
import kotlinx.coroutines.flow.FlowCollector

class MappingFlowCollector(
    private val downstream: FlowCollector<AdsListState>,
    private val filter: AdsCollectionInfo?,
    private val viewModel: AdsListViewModel2,
    private val showSaved: Boolean,
    private val isLoading: Boolean,
    private val pageSize: Int,
    private val mode: Int,
) : FlowCollector<List<AdUiModel>> {
    override suspend fun emit(value: List<AdUiModel>) {
        // A null filter yields a null name, and only mode 0 sets the final flag to true.
        downstream.emit(
            AdsListState(
                filter?.name,
                value,
                viewModel.entryPoint,
                showSaved,
                isLoading,
                pageSize,
                viewModel.listType,
                mode == 0,
            ),
        )
    }
}
