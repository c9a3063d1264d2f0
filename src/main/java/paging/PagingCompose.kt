package paging

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.Flow

/** Paging's compose calls, for code that passes the composer itself. */
object PagingCompose {

    /** The pages of [flow] collected as the lazy items of a list (Paging's collectAsLazyPagingItems). */
    @JvmStatic
    fun <T : Any> collectAsLazyItems(flow: Flow<PagingData<T>>, composer: Composer): LazyPagingItems<T> {
        val body: @Composable () -> LazyPagingItems<T> = { flow.collectAsLazyPagingItems() }
        @Suppress("UNCHECKED_CAST")
        return (body as (Composer, Int) -> LazyPagingItems<T>).invoke(composer, 0)
    }
}
