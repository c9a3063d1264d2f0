package ads.list

import app.collections.CollectionFailed
import app.collections.CollectionSelected
import app.usecase.Success
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The create button of the new-collection sheet: creates a collection named as typed in
 * [viewModel]'s state and selects it; a blank name or a failed call reports
 * [CollectionFailed]. [completion] is unused.
 */
class LoadCollectionLambda(
    private val viewModel: CollectionViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val name = viewModel.uiState.value.name?.trim().orEmpty()
        if (name.isEmpty()) {
            viewModel.sendEvent(CollectionFailed)
            return
        }
        val result = viewModel.renveLioRepository.networkDataSource.addCollection(name)
        if (result is Success) {
            viewModel.sendEvent(CollectionSelected(result.value.uuid))
        } else {
            viewModel.sendEvent(CollectionFailed)
        }
    }
}
