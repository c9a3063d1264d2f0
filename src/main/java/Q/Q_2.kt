package Q

import androidx.compose.animation.core.SpringSpec
import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Animates [position] to the packed offset [target] with a spring that settles within a hundredth
 * of a pixel, as a magnifier follows the selection from line to line. [completion] is the frame
 * that waits for it; none is needed when the block is launched.
 */
class Q_2(
    private val position: A.d_2,
    private val target: Long,
    private val completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        position.animateTo(m0.c_2(target), SpringSpec(visibilityThreshold = Offset(0.01f, 0.01f)))
    }
}
