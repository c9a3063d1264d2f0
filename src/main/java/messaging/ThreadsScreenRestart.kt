/*
 * Keeps every argument of one call to Strings.messagingThreadsContent except the composer, so the
 * same call can be made again with a composer supplied later.
 */
package messaging

import androidx.compose.runtime.Composer
import app.util5.Strings
import paging.LazyItems

/** Recomposes [Strings.messagingThreadsContent] with the arguments it was last composed with. */
class ThreadsScreenRestart(
    private val threads: LazyItems,
    private val loadingUiState: LoadingUiState,
    private val unreadMessagesUiState: UnreadMessagesUiState,
    private val emptyStateUiState: EmptyStateUiState,
    private val onRefresh: Function0<Unit>,
    private val onLoadStatesUpdated: Function2<Any?, Any?, Unit>,
    private val onItemClicked: Function1<Any?, Unit>,
    private val onMarkAsReadClicked: Function0<Unit>,
    private val onLoginClicked: Function0<Unit>,
    private val onStartNewSearchClicked: Function0<Unit>,
    private val extraText: String?,
    private val showTopBar: Boolean,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * The Int passed in is not used. The flags sent on are built from the stored changed value
     * with its lowest bit set, and defaults goes on as first given.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        // The stored values go through in constructor order, followed by the composer this call
        // receives.
        Strings.messagingThreadsContent(
            threads, loadingUiState, unreadMessagesUiState, emptyStateUiState, onRefresh,
            onLoadStatesUpdated, onItemClicked, onMarkAsReadClicked, onLoginClicked, onStartNewSearchClicked,
            extraText, showTopBar, composer, U.d_2.E(changed or 1), defaults,
        )
    }
}
