/*
 * Exposes the report image content as a composable that is invoked with padding values from its
 * caller.
 */
package app.messaging.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

object ReportImageContent {

    @Composable
    operator fun invoke(it: PaddingValues){
        return
    }
}
