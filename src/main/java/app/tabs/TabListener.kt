package app.tabs

import com.google.android.material.tabs.TabLayout

/** A tab of a tab layout. */
typealias Tab = TabLayout.Tab

/** Listener of the tab selection of a tab layout. */
typealias TabListener = TabLayout.OnTabSelectedListener
