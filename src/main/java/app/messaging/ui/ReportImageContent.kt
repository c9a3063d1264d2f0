package app.messaging.ui

import G.Z_2
import androidx.compose.runtime.Composable

/**
 * Called like a composable function through the invoke operator.
 */
object ReportImageContent {

    @Composable
    operator fun invoke(it: Z_2){
        return
    }
}
