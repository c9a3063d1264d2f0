package tabs

/** Told when a tab of a tab layout is selected, unselected or selected again. */
typealias TabListener = com.google.android.material.tabs.TabLayout.OnTabSelectedListener
