package advertiser

import androidx.compose.material.ModalBottomSheetState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The work launched from a bottom sheet's click: hides [sheetState]'s sheet, running its hide
 * animation in the launching scope. [completion] is the continuation of a coroutine not started
 * yet, which is null, as the work runs once launched.
 */
class LaunchStateLambda(
    private val sheetState: ModalBottomSheetState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
