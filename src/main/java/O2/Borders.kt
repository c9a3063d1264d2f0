package O2

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/*
 * Borders, and WorkManager's results, under the names the app's code uses.
 */

object K_2 {
    /** modifier with a width dp wide border of color drawn along shape. */
    @JvmStatic
    fun o(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
        modifier.border(width.dp, Color(color.toULong()), shape)
}

typealias z_2 = androidx.work.ListenableWorker.Result

typealias w_2 = androidx.work.ListenableWorker.Result.Failure

typealias y_2 = androidx.work.ListenableWorker.Result.Success
