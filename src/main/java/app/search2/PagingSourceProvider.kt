package app.search2

import androidx.paging.PagingSource
import app.ads.model.MessagingThread
import app.fragment.MessagingThreadsPagingSource
import app.fragment.MessagingThreadsViewModel
import app.messaging.coroutines.ThreadDependencies

/**
 * Makes the paging source of a list each time the pager needs a new one; [kind] picks the list.
 * Kind 13 is the messaging threads of [dependencies]: each new source is kept as [owner]'s current
 * one, so that clearing the selection can invalidate it.
 */
class PagingSourceProvider(
    private val kind: Int,
    private val dependencies: Any?,
    private val owner: Any?,
) : () -> PagingSource<Int, MessagingThread> {

    override fun invoke(): PagingSource<Int, MessagingThread> = when (kind) {
        13 -> MessagingThreadsPagingSource(dependencies as ThreadDependencies).also {
            (owner as MessagingThreadsViewModel).collectionJob = it
        }
        else -> throw IllegalArgumentException("No paging source of kind $kind")
    }
}
