package state

import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope

/**
 * A part of a screen whose content runs in a coroutine scope: [content] is shown with the scope
 * the part launches its work in (see contact.AppStateHolder.ScopedContent).
 */
class ScopedState(val content: @Composable (CoroutineScope) -> Unit)
