/*
 * Builds the content lambda for an ad's animated slot: when its Boolean target state is true it
 * shows the ad footer, otherwise the ad subtitle.
 */
package app.messaging.thread

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ads.AdInfo
import app.util3.AppUtils

internal fun AnimatedContentLambda(adInfo: AdInfo): @Composable AnimatedContentScope.(Boolean) -> Unit =
    { showFooter ->
        if (showFooter) {
            AppUtils.AdFooter(adInfo, null, currentComposer, 0)
        } else {
            AppUtils.AdSubtitle(adInfo, null, currentComposer, 0)
        }
    }
