package sheet

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import composable.ComposableLambda

/** The icons of the sheets' buttons, as composable lambdas. */
object SheetIcons {

    private val closeIconContent: @Composable () -> Unit = { Icon(Icons.Filled.Close, contentDescription = "close") }

    /** The close (cross) icon of a sheet's header. */
    @JvmField
    val closeIcon: ComposableLambda = ComposableLambda(false, -1489112523, closeIconContent)
}
