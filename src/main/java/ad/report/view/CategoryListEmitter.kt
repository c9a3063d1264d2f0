package ad.report.view

import category.Topic
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the topics a user may pick, based on the view model's tagId.
 */
class CategoryListEmitter(private val viewModel: ReasonViewModel) : suspend (flow.FlowCollector2) -> Unit {
    /** As the view model builds it from Java: the completion slot of the flow block is unused. */
    constructor(viewModel: ReasonViewModel, completion: Any?) : this(viewModel)

    /** As the block of the view model's topics flow: the topics go to [collector]. */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: flow.FlowCollector2) = emitTo(collector as FlowCollector<List<Topic>>)

    suspend fun emitTo(collector: FlowCollector<List<Topic>>) {
        // WRONG_CATEGORY is offered only when tagId is set
        if(viewModel.reasonSource != null) {
            collector.emit(Topic.entries)
        } else {
            // Same order as Topic.entries, with only WRONG_CATEGORY left out.
            collector.emit(Topic.entries.filter { it != Topic.WRONG_CATEGORY })
        }
    }
}
