package app.feedback

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform

/**
 * The screen's state: each time one of [flows] emits, their latest values are turned into one
 * [FeedbackUiModel] by [CreateStateLambda], in the order of [flows].
 */
class FeedbackStateSource(
    private val flows: Array<Flow<*>>,
    private val isFeedbackTypeEnabled: Boolean,
) : Flow<FeedbackUiModel> {
    override suspend fun collect(collector: FlowCollector<FeedbackUiModel>) {
        val createState = CreateStateLambda(isFeedbackTypeEnabled)
        combineTransform<Any?, FeedbackUiModel>(flows.toList()) { values -> createState(this, values) }
            .collect(collector)
    }
}
