package iconlambdas

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import composable.ComposableLambda

/** Icon contents of the icon buttons, made once. */
object IconLambdas {

    private val backArrow: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "back")
    }

    /** A back arrow, the icon of the buttons that leave a screen. */
    @JvmField
    val content: ComposableLambda = ComposableLambda(false, 1_405_372_114, backArrow)
}
