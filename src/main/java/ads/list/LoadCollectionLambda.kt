package ads.list

import app.collections.CollectionFailed
import app.collections.CollectionSelected
import app.usecase.Success
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The create button of the new-collection sheet: creates a collection named as typed in
 * [viewModel]'s state, on the server and on the device, and selects it; a blank name, no signed-in
 * user or a failed call reports [CollectionFailed]. [completion] is unused.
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
        // The collection is created on the server, then kept on the device for the signed-in user.
        val userId = core.provideUserRepository(app.usecase.AppServiceLocator.appContext()).cachedUser?.id
        val result = if (userId == null) null else viewModel.renveLioRepository.loadAds(userId, name)
        if (result is Success) {
            viewModel.sendEvent(CollectionSelected(result.value.id))
        } else {
            viewModel.sendEvent(CollectionFailed)
        }
    }
}
