package ad.report.view

import category.Topic
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the topics a user may pick, based on the view model's tagId.
 */
class CategoryListEmitter(private val viewModel: ReasonViewModel) {

    suspend fun emitTo(collector: FlowCollector<List<Topic>>) {
        // WRONG_CATEGORY is offered only when tagId is set
        if(viewModel.reasonId != null) {
            collector.emit(Topic.entries)
        } else {
            // Same order as Topic.entries, with only WRONG_CATEGORY left out.
            collector.emit(Topic.entries.filter { it != Topic.WRONG_CATEGORY })
        }
    }
}
