package scopes

import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.CoroutineContext

/** The coroutine context of the main thread that Compose frames run on. */
object MainContext {

    /** Compose's main-thread dispatcher with its frame clock. */
    @JvmField
    val instance: CoroutineContext = AndroidUiDispatcher.Main
}
