package z

import androidx.compose.animation.animateColorAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

/** Compose's colour animation, under the name the composer-level code of the app's checkbox uses. */
object E_2 {

    /**
     * The colour moving toward the packed colour [targetValue] each time it changes;
     * [finishedListener] is told of each colour reached.
     */
    @Composable
    @JvmStatic
    fun a(targetValue: Long, finishedListener: ((Color) -> Unit)?): State<Color> =
        animateColorAsState(Color(targetValue.toULong()), finishedListener = finishedListener)
}
