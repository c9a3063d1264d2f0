/*
 * Turns bottom sheet slide and state events into actions on one of several owners, chosen by an
 * integer type; each branch casts delegate to the class it expects. Only type 5 reacts to sliding,
 * where the offset is sent as fragment results to the activity's fragment manager. State changes
 * mostly act on STATE_EXPANDED. Several types replace the sheet's background with a drawable held
 * by the owner, and another sends settled states to child fragments. Types above 6 expect a
 * BottomSheetDialog and cancel it once the sheet is hidden.
 */
package app.ui.controls

import ads.list.AdsListFragment
import android.view.View
import androidx.core.os.bundleOf
import app.actions.SearchEditSheet
import app.filter.CheckboxGroupBottomSheet
import app.filter.PickerBottomSheet
import app.savesearch.SaveSearchBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.shape.MaterialShapeDrawable
import zone2.SelectLocalityFragment

/**
 * Reacts to bottom sheet events for the owner selected by [type].
 */
class BottomSheetEventHandler(private val delegate: Any, private val type: Int) : BottomSheetBehavior.BottomSheetCallback() {

    /**
     * Reacts to changes of drag offset of a [View].
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Types 0 to 4 and 6 ignore sliding; only type 5 moves the map overlays.
        when(this.type) {
            0 -> {

            }
            1 -> {

            }
            2 -> {

            }
            3 -> {

            }
            4 -> {

            }
            5 -> {
                this.updateMap(slideOffset)
            }
            6 -> {

            }
        }
    }

    /**
     * Both results go to the activity's supportFragmentManager, so listeners registered there
     * under these keys receive them; if the fragment has no activity, nothing is sent.
     */
    private fun updateMap(slideOffset: Float) {
        val fragment = this.delegate as SelectLocalityFragment

        // Above 0.4 the sheet counts as the list; then -1 is sent, otherwise 40% of the parent
        // height minus the header height, for example 2000 and 150 give 800 - 150 = 650.
        val isListState = slideOffset > 0.4f
        fragment.activity?.supportFragmentManager?.setFragmentResult(
            "UPDATE_LIST_PARAMS",
            bundleOf(
                "UPDATE_LIST_PARAMS_BUNDLE" to
                    if (isListState) -1 else (fragment.parentHeight * 0.4f).toInt() - fragment.binding.bottomSheet.header.height
            )
        )
        fun updateGoogleLogoPosition() {
            val peekHeight = fragment.bottomSheetBehaviour.peekHeight
            // The logo follows the sheet top: offset 0 gives peekHeight and offset 1 gives
            // parentHeight, so with peek 200, parent 2000 and offset 0.5 it is 0.5 * 1800 + 200 =
            // 1100.
            val logoYPosition: Float =
                slideOffset * (fragment.parentHeight - fragment.bottomSheetBehaviour.peekHeight) + peekHeight
            fragment.activity?.supportFragmentManager?.apply {
                setFragmentResult(
                    "MOVE_MAP_LOGO",
                    bundleOf("MOVE_MAP_LOGO_BUNDLE" to logoYPosition)
                )
            }
        }
        updateGoogleLogoPosition()
    }

    /**
     * Handles state changes of a [View].
     */
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when(this.type) {
            0 -> {
                // The shape is applied only once the sheet is fully expanded; other states leave
                // the view as it is.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    val fragment = this.delegate as BaseBottomSheetFragment
                    fragment.applyShapeToView(bottomSheet)
                }
            }
            1 -> {
                val fragment = this.delegate as AdsListFragment
                // Only settled states are forwarded, so dragging, settling and half-expanded
                // states send nothing to the child fragments.
                if (newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
                    fragment.childFragmentManager.setFragmentResult(
                        "ads_list_request_key",
                        bundleOf("ads_list_bottom_sheet_state_key" to newState)
                    )
                    // Both state views are set to the same value on every forwarded state,
                    // whichever of the three it was.
                    fragment.binding.sheetStateLive.setState(3)
                    fragment.binding.listStateLive.setState(3)
                }
            }
            2 -> {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    val fragment = this.delegate as CheckboxGroupBottomSheet
                    // Values are copied from the current background into the fragment's helper
                    // drawable through its one-letter members, and the helper then becomes the
                    // sheet's background.
                    val drawable = bottomSheet.background as MaterialShapeDrawable
                    fragment.dialogHelper?.apply {
                        n(fragment.requireContext())
                        r(drawable.b.d)
                        setTintList(drawable.b.f)
                        q(drawable.b.n)
                        w(drawable.b.k)
                        v(drawable.b.e)
                    }
                    bottomSheet.background = fragment.dialogHelper
                }
            }
            3 -> {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    // Same background replacement as type 2, using the picker's helper drawable.
                    val fragment = this.delegate as PickerBottomSheet
                    val drawable = bottomSheet.background as MaterialShapeDrawable
                    fragment.contentHelper?.apply {
                        n(fragment.requireContext())
                        r(drawable.b.d)
                        setTintList(drawable.b.f)
                        q(drawable.b.n)
                        w(drawable.b.k)
                        v(drawable.b.e)
                    }
                    bottomSheet.background = fragment.contentHelper
                }
            }
            4 -> {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    // Same background replacement as type 2, using the save-search sheet's
                    // drawable.
                    val fragment = this.delegate as SaveSearchBottomSheet
                    val drawable = bottomSheet.background as MaterialShapeDrawable
                    fragment.materialDialog?.apply {
                        n(fragment.requireContext())
                        r(drawable.b.d)
                        setTintList(drawable.b.f)
                        q(drawable.b.n)
                        w(drawable.b.k)
                        v(drawable.b.e)
                    }
                    bottomSheet.background = fragment.materialDialog
                }
            }
            5 -> {
                val fragment = this.delegate as SelectLocalityFragment
                // Each settled state maps to a display mode; dragging, settling and hidden states
                // change nothing.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    fragment.switchToListMode()
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    fragment.switchToMapMode()
                } else if (newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                    // Results are reloaded before the switch to hybrid mode, without showing a
                    // loading indicator.
                    fragment.viewModel.reloadResults(showLoading = false)
                    fragment.switchToHybridMode()
                }
            }
            6 -> {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    // Same background replacement as type 2, using the search edit sheet's helper
                    // drawable.
                    val fragment = this.delegate as SearchEditSheet
                    val drawable = bottomSheet.background as MaterialShapeDrawable
                    fragment.progressHelper?.apply {
                        n(fragment.requireContext())
                        r(drawable.b.d)
                        setTintList(drawable.b.f)
                        q(drawable.b.n)
                        w(drawable.b.k)
                        v(drawable.b.e)
                    }
                    bottomSheet.background = fragment.progressHelper
                }
            }
            else -> {
                // Swiping the sheet away cancels the dialog, which runs its cancel listener and
                // then dismisses it.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    (this.delegate as BottomSheetDialog).cancel()
                }
            }
        }
    }
}
