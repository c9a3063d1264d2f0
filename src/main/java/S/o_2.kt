package S

/** The state of a pull-to-refresh gesture: how far the content is pulled and whether it refreshes. */
typealias o_2 = androidx.compose.material.pullrefresh.PullRefreshState
