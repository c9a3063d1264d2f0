/*
 * Binds the zone screen's view tree into a ZoneLayoutBinding, checking each required view in a
 * fixed order and failing on the first one that is missing. The root must be a ConstraintLayout
 * and is passed as both root and container. The map and search_count views must exist but are not
 * kept.
 */
package zone2

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import databinding.ZoneLayoutBinding
import databinding.ZoneSearchListBinding
import it.mivenia.android.R
import it.mivenia.android.widget.ToolbarSearchView

class ZoneLayoutBinder : Function1<Fragment, ZoneLayoutBinding> {
    override fun invoke(fragment: Fragment): ZoneLayoutBinding {
        // requireView throws if the fragment has no view yet, so this must run after the view is
        // created.
        val rootView = fragment.requireView()
        // Id reported in the exception when a required view is missing
        var id = R.id.list_mode_panel
        // Before each lookup, id is set to the view about to be looked up, so a failure at any
        // level reports that view. For example, if toolbar_search_view is missing, id already
        // holds it when control falls through to the final throw.
        val listModePanel = ViewBindings.findChildViewById<CoordinatorLayout>(rootView, R.id.list_mode_panel)
        if (listModePanel != null) {
            id = R.id.librayDetailPanel
            val librayDetailPanel = ViewBindings.findChildViewById<View>(rootView, R.id.librayDetailPanel)
            if (librayDetailPanel != null) {
                val detailPanelBinding = ZoneSearchListBinding.bind(librayDetailPanel)
                // Casting the root, and below it the bottom sheet container, throws
                // ClassCastException rather than the missing-view error when either is another
                // type.
                val containerView = rootView as ConstraintLayout
                id = R.id.map
                if (ViewBindings.findChildViewById<FragmentContainerView>(rootView, R.id.map) != null) {
                    id = R.id.toolbar_search_view
                    val toolbarSearchView = ViewBindings.findChildViewById<ToolbarSearchView>(rootView, R.id.toolbar_search_view)
                    if (toolbarSearchView != null) {
                        id = R.id.bottom_sheet_container
                        val bottomSheetContainer = ViewBindings.findChildViewById<View>(rootView, R.id.bottom_sheet_container)
                        if (bottomSheetContainer != null) {
                            val bottomSheetLayout = bottomSheetContainer as ConstraintLayout
                            // childId tracks the lookups inside the bottom sheet container in the
                            // same way. Those failures throw just below using the container's
                            // resources instead of falling through to the root-level throw.
                            var childId = R.id.merged_info
                            if (ViewBindings.findChildViewById<View>(bottomSheetContainer, R.id.merged_info) != null) {
                                childId = R.id.search_count
                                if (ViewBindings.findChildViewById<FragmentContainerView>(bottomSheetContainer, R.id.search_count) != null) {
                                    childId = R.id.btn_clear_zone
                                    val btnClearZone = ViewBindings.findChildViewById<LinearLayout>(bottomSheetContainer, R.id.btn_clear_zone)
                                    if (btnClearZone != null) {
                                        return ZoneLayoutBinding(
                                            containerView,
                                            listModePanel,
                                            detailPanelBinding,
                                            containerView,
                                            toolbarSearchView,
                                            ZoneSearchListBinding(bottomSheetLayout, btnClearZone, 23),
                                        )
                                    }
                                }
                            }
                            val resourceName = bottomSheetContainer.resources.getResourceName(childId)
                            throw NullPointerException("Missing required view with ID: " + resourceName)
                        }
                    }
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
