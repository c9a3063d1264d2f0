package app.coroutines

import androidx.paging.PagingData
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Hands one page [event] of [data] to [presenter], on the presenter's context. [completion] is
 * the frame that waits for it; none is needed when the block is run through withContext.
 */
internal class H0_2(
    private val event: V_2,
    private val presenter: l2.c_2,
    private val data: PagingData<Any>,
    private val completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        presenter.present(event, data)
        return Unit
    }
}
