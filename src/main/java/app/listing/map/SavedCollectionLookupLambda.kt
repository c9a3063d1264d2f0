package app.listing.map

import app.count.CollectionItem
import app.result.ResultHelper
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class SavedCollectionLookupLambda(
    private val viewModel: SearchViewModel,
    private val collectionId: String
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /** The coroutine form: launched as a block, with no completion yet. */
    constructor(
        viewModel: SearchViewModel,
        collectionId: String,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this(viewModel, collectionId)

    /** Runs [lookup] as the launched coroutine's block. */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val block: suspend CoroutineScope.() -> Unit = { lookup() }
        return block.startCoroutineUninterceptedOrReturn(scope, completion)
    }

    /**
     * Resolves the requested collection id against the user's current collection
     * list and exposes the matching collection (if any) back to the screen.
     */
    suspend fun lookup() {
        // The current user is fetched before the cache lookup because cached ads are keyed by user
        // id.
        val userId = viewModel.collectionRepository.getCurrentUser().id
        // A failed result becomes null, which ends up stored as a null collection.
        val allItems = ResultHelper.getOrNull(viewModel.localityRepository.getCachedAds(userId))
        val availability = allItems?.map { collection -> CollectionItem(collection.id, collection.name, collection.createdAt) }
        val value = availability?.firstOrNull { collection -> collection.id == collectionId }
        // Null is stored both when the cache failed and when no collection matches the id.
        viewModel.savedStateHandle["key_collection_id"] = value
    }
}
