/*
 * Names the Material tab layout's Tab type within the tabs package.
 */
package tabs

typealias Tab = com.google.android.material.tabs.TabLayout.Tab
