/*
 * Names the experimental material pull refresh state RefreshState, opting into its API file-wide.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package refresh

import androidx.compose.material.ExperimentalMaterialApi

typealias RefreshState = androidx.compose.material.pullrefresh.PullRefreshState
