package app.messaging.thread

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui.controls.ContentScaleCardContent

/** The fixed composable contents of the messaging thread screen. */
object ThreadComposableSingletons {

    /** The maximum file size notice that slides in above the message composer. */
    val animatedContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        ContentScaleCardContent(0, currentComposer)
    }
}
