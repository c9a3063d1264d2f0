/*
 * Holds three small suspend helpers: a photos-tab check, an error hand-off, and a load through the
 * host cast to ImageTagGroup.
 */
package ad.media

import app.ui.icons.CredentialType
import common.Companion
import common.HostActivity2
import common.ImageTagGroup

internal suspend fun PhotoSectionSuspendLambda(
    state: SelectedTabUiState,
    position: Int,
): Boolean {
    // Position 0 gives false even for the photos type.
    return state.type == CredentialType.PHOTOS && position > 0
}

internal suspend fun RecoverOnErrorLambda(source: Companion) {
    source.handleError()
}

internal suspend fun LoadOnChangeLambda(host: HostActivity2): Any? {
    // The cast throws if the host is not an ImageTagGroup.
    return (host as ImageTagGroup).load()
}
