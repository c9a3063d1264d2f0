/*
 * Handles fragment results in two ways, picked by kind. For kind 0, it selects the tab named by
 * the bundle's position, using the stored initial tab as the entry point. It then forwards the
 * same bundle to child fragments. For any other kind, it only stores the bundle's entry point as
 * the initial tab.
 */
package app.tabs

import android.os.Bundle
import app.analytics2.EntryPoint
import app.util3.AppUtils

class TabsResultListener(private val fragment: TabsFragment, private val kind: Int) : Function2<String, Bundle, Unit> {
    override fun invoke(requestKey: String, bundle: Bundle) {
        when (kind) {
            0 -> {
                fragment.viewModel.selectTab(
                    position = bundle.getInt("args_tab_position"), entryPoint = fragment.initialTab
                )
                // Hands the unchanged bundle on to child fragments under a separate key.
                fragment.childFragmentManager.setFragmentResult("key_tabs_args", bundle)
            }
            else -> {
                fragment.initialTab = AppUtils.readParcelable(
                    bundle = bundle, key = "key_args_entry_point", clazz = EntryPoint::class.java
                   )
            }
        }
    }
}
