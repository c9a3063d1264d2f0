package refresh

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshDefaults

/**
 * Pull to refresh distances, in dp: how far the list must be pulled to refresh, and where the
 * indicator rests while refreshing.
 */
@OptIn(ExperimentalMaterialApi::class)
object RefreshDefaults {
    val threshold: Float = PullRefreshDefaults.RefreshThreshold.value
    val refreshingOffset: Float = PullRefreshDefaults.RefreshingOffset.value
}
