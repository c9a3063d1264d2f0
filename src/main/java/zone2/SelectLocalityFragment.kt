/*
 * Hosts the zone selection screen: a map child fragment and a list child fragment inside a bottom
 * sheet, with a confirm button. The screen mode (LIST, HYBRID or MAP) is written to the view
 * model's saved state handle, and the mode methods lock or unlock the bottom sheet to match.
 * onViewCreated prepares the window, wires up the bottom sheet and the child fragments, loads
 * zones and a start suggestion, and then launches collection. When the map feature is off or the
 * search options hide the map, the list is forced into list mode and re-anchored to the top. The
 * bottom sheet fields are assigned in onViewCreated, so the mode methods and onDestroyView need it
 * to have run first.
 */
package zone2

import it.mivenia.android.R
import it.mivenia.android.geo.locality.domain.model.Location
import ad.detail.GlobalLayoutListener
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.T_2
import app.fragment.viewModel
import app.ui.binding.FragmentSelectLocalityBinding
import app.ui.controls.BottomSheetEventHandler
import app.widget.MultiListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import coroutines.CoroutineLauncher
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import it.mivenia.android.utils.LockableBottomSheetBehavior
import map.bundle.ZonePolygonsFragment
import utils.prepareWindow
import utils.restoreWindow
import viewbinding.viewBinding
import views.viewById
import zone.list.ZoneListFragment

class SelectLocalityFragment : Fragment(R.layout.fragment_select_locality) {

    internal val binding by viewBinding(FragmentSelectLocalityBinding::bind)
    private val mapView by viewById<View>(R.dimen.start_end_spacing)
    private val listView by viewById<View>(R.dimen.list_view)
    private val progressView by viewById<View>(R.dimen.progress_view)
    internal val viewModel by viewModel<ZoneViewModel> {
        ZoneViewModel.create(this)
    }

    var pendingState: Int = 0

    /**
     * Assigned in onViewCreated. Reading it earlier, for example by calling a switch method,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var bottomSheetBehaviour: LockableBottomSheetBehavior<out View>

    lateinit var bottomSheetCallback: BottomSheetEventHandler

    /** The search mode the zone selection was opened in ("search_mode_args"), or null when none was given. */
    fun getSearchMode(): Int? = arguments?.takeIf { it.containsKey("search_mode_args") }?.getInt("search_mode_args")

    fun switchToListMode() {
        // Kept in the saved state handle under "SCREEN_MODE", so the chosen mode survives
        // recreation of the fragment.
        viewModel.savedStateHandle["SCREEN_MODE"] = ZoneViewModel.ScreenMode.LIST
        // List mode locks the sheet and, unlike the other two modes, posts no camera update.
        bottomSheetBehaviour.locked = true
    }

    fun switchToHybridMode() {
        viewModel.savedStateHandle["SCREEN_MODE"] = ZoneViewModel.ScreenMode.HYBRID
        // Hybrid is the only mode that leaves the sheet free to drag.
        bottomSheetBehaviour.locked = false
        // ask the map to recenter its camera
        activity?.supportFragmentManager?.setFragmentResult("UPDATE_MAP_CAMERA_POSITION", Bundle(0))
    }

    fun switchToMapMode() {
        viewModel.savedStateHandle["SCREEN_MODE"] = ZoneViewModel.ScreenMode.MAP
        bottomSheetBehaviour.locked = true
        // ask the map to recenter its camera
        activity?.supportFragmentManager?.setFragmentResult("UPDATE_MAP_CAMERA_POSITION", Bundle(0))
    }

    override fun onDestroyView() {
        bottomSheetBehaviour.H(bottomSheetCallback)

        // Undoes prepareWindow from onViewCreated. Nothing happens when the fragment is no longer
        // attached to an activity.
        activity?.restoreWindow(false, true)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.prepareWindow()

        // Both conditions must hold. For example, the feature is enabled but hideMap is true, so
        // hasMap is false and the screen becomes list-only.
        val hasMap = viewModel.mapFeature.isEnabled() && !viewModel.searchOptions.hideMap

        // The cast throws ClassCastException unless the bottom sheet view's behavior is a
        // LockableBottomSheetBehavior.
        bottomSheetBehaviour = BottomSheetBehavior.from(binding.bottomSheet.root) as LockableBottomSheetBehavior<out View>
        bottomSheetCallback = BottomSheetEventHandler(this, 5)

        with(bottomSheetBehaviour) {
            M(resources.getDimensionPixelSize(R.dimen.bottomsheet_peek_height))

            J(false)
            K(.4f)
            w(bottomSheetCallback)
        }

        binding.listContainer.apply {
            val observer = viewTreeObserver
            observer.addOnGlobalLayoutListener(GlobalLayoutListener(observer, this, this@SelectLocalityFragment, 4))
        }

        // This runs only after bottomSheetBehaviour is assigned above, because switchToListMode
        // writes to it.
        if (!hasMap) {
            with(bottomSheetBehaviour) {
                swipeEnabled = false
                N(BottomSheetBehavior.STATE_EXPANDED)
            }

            switchToListMode()
        }

        // Same test as hasMap. It decides whether the map fragment is added or the list takes the
        // full height.
        if (viewModel.mapFeature.isEnabled() && !viewModel.searchOptions.hideMap) {
            childFragmentManager.beginTransaction().apply {
                // After recreation the fragment manager restores the tagged child itself, so the
                // fragment is added only when no "MAP" child exists. commit still runs on an empty
                // transaction.
                if (childFragmentManager.findFragmentByTag("MAP") == null) {
                    add(R.id.locality_map_fragment, ZonePolygonsFragment.newInstance(), "MAP")
                }
                commit()
            }
        } else {
            configureToolbar(0, false)
            // without the map the list container is re-anchored to the top
            with(binding.listContainer) {
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    // -1 and 0 are ConstraintLayout's UNSET and PARENT_ID. This drops the
                    // constraint to the view above and pins the top to the parent with no margin.
                    topToBottom = -1
                    topToTop = 0
                    topMargin = 0
                    setLayoutParams(this)
                }
            }
        }

        childFragmentManager.beginTransaction().apply {
            val fragment = ZoneListFragment.newInstance()
            val fragmentTag = "LIST"

            // The same tag check as for the map keeps one "LIST" child across recreations.
            if (childFragmentManager.findFragmentByTag(fragmentTag) == null) {
                add(R.id.locality_list_fragment, fragment, fragmentTag)
            }
            commit()
        }

        // Zones load on every view creation. The start suggestion is fetched only while none is
        // held, so recreating the view does not request it again.
        viewModel.loadZones()
        if (viewModel.getSuggestion() == null) viewModel.loadSuggestionForStartLocation()

        binding.confirmButtonContainer.btnConfirm.setOnClickListener(ZoneClickListener(this, 0))

        // Collection is launched last, after the child fragments are committed and the loads are
        // requested. The lambda is cast to the Function2 block type the launcher expects.
        CoroutineLauncher.launch(
            T_2.i(viewLifecycleOwner),
            null, null,
            StartCollectingLambda(
                this,
                null
            ) as Function2<CoroutineScope, Continuation<Unit>, Any?>,
            3
        )
    }

    /**
     * y is used only when showToolbar is true. For example, configureToolbar(120, true) shifts the
     * toolbar view down by 120 px. With false, the margins animate to zero and the toolbar
     * collapses.
     */
    fun configureToolbar(y: Int, showToolbar: Boolean) {
        with(binding.toolbarSearchView) {
            if (showToolbar) {
                // translationY here sets the outer toolbar view's property, not the layout params.
                // The copied params are then set back unchanged.
                ConstraintLayout.LayoutParams(layoutParams).apply {
                    translationY = y.toFloat()
                    setLayoutParams(this)
                }
            } else {
                animateMargins(0, 0, 0, 0L)
                setExpanded(false)
            }

            setNavigationIcon(R.drawable.search_tool_bar)

            // Each call replaces the previous listeners, so calling this again rebinds the
            // navigation, focus and clear handlers.
            setNavigationOnClickListener(ZoneClickListener(this@SelectLocalityFragment, 1))

            setOnFocusChangeListener(MultiListener(showToolbar, this@SelectLocalityFragment))
            setOnButtonClearClickListener(ZoneClickListener(this@SelectLocalityFragment, 2))
        }
    }

    companion object {
        /**
         * Opens the zone selector on [location]; the flags travel in the arguments under the keys
         * the other locality screens use.
         */
        @JvmStatic
        fun newInstance(
            location: Location? = null,
            restoreBottomSheetState: Boolean = false,
            showZones: Boolean = false,
            addToCentersList: Boolean = false,
        ): SelectLocalityFragment = SelectLocalityFragment().apply {
            // A null location is stored as a null parcelable under "location_args". The readers of
            // these keys are the other locality screens.
            arguments = Bundle().apply {
                putParcelable("location_args", location)
                putBoolean("restore_bottom_sheet_state", restoreBottomSheetState)
                putBoolean("show_zones", showZones)
                putBoolean("is_from_edit_search", addToCentersList)
            }
        }
    }

}
