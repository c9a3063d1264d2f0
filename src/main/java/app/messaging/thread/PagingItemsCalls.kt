package app.messaging.thread

import androidx.paging.compose.LazyPagingItems

/**
 * The item at [index], or null while its page is not loaded; reading it asks for the pages
 * around it. Same as [LazyPagingItems.get].
 */
internal fun <T : Any> LazyPagingItems<T>.b(index: Int): T? = get(index)
