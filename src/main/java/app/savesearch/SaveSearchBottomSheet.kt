/*
 * A bottom sheet dialog fragment lets the user edit a search's name, alert switches and active
 * search switch, then save it. onViewCreated wires each click to the view model or to an
 * EditSearchAlertsCallback. It runs first-time loading and tracking, guarded by a flag in the view
 * model's saved state. It also starts collectors that run while the fragment is started and
 * dismiss the sheet when the view model signals. The view bindings are valid only between view
 * creation and destruction, and the bottom sheet callback added on view creation is removed on
 * view destruction.
 */
package app.savesearch

import it.mivenia.android.R
import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.common.valueOrNull
import app.helpers.countActiveSearches
import app.math2.createSavedStateFactory
import app.filter.BottomSheetExpandListener
import app.note.FieldTextWatcher
import app.search4.RecurrenceType
import app.search4.SearchInfo
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import it.mivenia.android.core.databinding.BottomSheetHeaderBinding
import app.ui.binding.FragmentSaveSearchBinding
import it.mivenia.android.search.presentation.CardLayout
import it.mivenia.android.search.presentation.edit.EditSearchActiveSearchCardBodySection
import it.mivenia.android.search.presentation.edit.EditSearchAlertsCardBodySection
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class SaveSearchBottomSheet : BottomSheetDialogFragment() {
    /**
     * Shape drawable built in onViewCreated from the app's bottom sheet shape style; null until
     * then.
     */
    internal var materialDialog: MaterialShapeDrawable? = null

    /**
     * Both bindings come from BindingFactory and bind the same root view from requireView(). The
     * unchecked casts are needed because BindingFactory is typed as a function from Any to Any.
     */
    @Suppress("UNCHECKED_CAST")
    internal val binding: FragmentSaveSearchBinding by viewBinding(
        BindingFactory(2) as (SaveSearchBottomSheet) -> FragmentSaveSearchBinding,
        BindingFactory.ON_BINDING_DESTROYED as (FragmentSaveSearchBinding) -> Unit,
    )

    /**
     * Kind 3 takes the else branch, so the header views are looked up inside the sheet's own root
     * view.
     */
    @Suppress("UNCHECKED_CAST")
    private val bottomSheetHeaderBinding: BottomSheetHeaderBinding by viewBinding(
        BindingFactory(3) as (SaveSearchBottomSheet) -> BottomSheetHeaderBinding,
        BindingFactory.ON_HEADER_BINDING_DESTROYED as (BottomSheetHeaderBinding) -> Unit,
    )

    /**
     * EditSearchAlertsCallback kind 3 is handed to the saved-state factory; the resulting view
     * model's savedStateHandle carries the INIT_SEARCH flag read in onViewCreated.
     */
    internal val viewModel: SaveSearchViewModel by viewModels { createSavedStateFactory(this, null, EditSearchAlertsCallback(this, 3)) }

    /**
     * Cast again on every access, so it reads the current binding and may only be used while the
     * view exists.
     */
    @Suppress("UNCHECKED_CAST")
    val activeSearchCard: CardLayout<EditSearchActiveSearchCardBodySection, View>
        get() = binding.activeSearchCard as CardLayout<EditSearchActiveSearchCardBodySection, View>

    @Suppress("UNCHECKED_CAST")
    val alertsCardBody: EditSearchAlertsCardBodySection
        get() = (binding.alertsCard as CardLayout<EditSearchAlertsCardBodySection, View>).body

    /** The body of the alerts card, as the sheet's state collector reads it. */
    internal fun alertsCardCardBody(): EditSearchAlertsCardBodySection = alertsCardBody

    /** The binding of the sheet's view; only valid between onCreateView and onDestroyView. */
    internal fun requireBinding(): FragmentSaveSearchBinding = binding

    /**
     * Watches the search name field; kind 6 keeps the typed name in the view model's search. The
     * state collector detaches it while writing the state's name back into the field.
     */
    internal val dialogCallback: TextWatcher = FieldTextWatcher(this, 6)

    /**
     * Registered as a field initializer so registration happens before the fragment is created.
     * After a successful login the save asked for goes on; the sheet closes once it is saved.
     */
    internal val activityResultLauncher: ActivityResultLauncher<MultiResultContract.Input> = registerForActivityResult(MultiResultContract()) { isOk ->
        if (isOk) {
            // Only a successful result triggers the save; a cancelled or failed login does nothing
            // here.
            viewModel.onSaveSearch()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the dialog adds the inflated view itself.
        return inflater.inflate(R.layout.fragment_save_search, container, false)
    }

    /**
     * Both hooks are empty; the object is kept in a field so the same instance added in
     * onViewCreated can be removed in onDestroyView.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(
            bottomSheet: View,
            newState: Int,
        ) { }

        override fun onSlide(
            bottomSheet: View,
            slideOffset: Float,
        ) { }
    }

    /**
     * Pairs with the add in onViewCreated so the behavior holds the callback only while a view
     * exists; the cast assumes the fragment's dialog is a BottomSheetDialog.
     */
    override fun onDestroyView() {
        (dialog as BottomSheetDialog).behavior.removeBottomSheetCallback(bottomSheetCallback)
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Style attribute 0 means only the given shape style resource supplies the shape
        // appearance.
        materialDialog = MaterialShapeDrawable(ShapeAppearanceModel.builder(requireContext(), 0, R.style.shapeappearance_app_bottomsheet).build())

        (dialog as BottomSheetDialog).behavior.addBottomSheetCallback(bottomSheetCallback)

        binding.inputName.setEndIconOnClickListener {
            viewModel.onResetClicked()
        }

        binding.saveButton.setOnClickListener {
            viewModel.onSaveClicked()
        }

        // The header shows a fixed title, and its close button dismisses without calling any save.
        bottomSheetHeaderBinding.title.setText(R.string.favorites_edit_header_title)
        bottomSheetHeaderBinding.closeButton.setOnClickListener { dismiss() }

        // Email and push switch clicks go through EditSearchAlertsCallback kinds 4 and 5, created
        // anew on each click, while the immediate and daily switches call the view model directly.
        alertsCardBody.let { searchAlertsCardBody ->
            searchAlertsCardBody.setOnSwitchEmailClickListener {
                EditSearchAlertsCallback(this@SaveSearchBottomSheet, 4)(it)
            }

            searchAlertsCardBody.setOnSwitchPushClickListener {
                EditSearchAlertsCallback(this@SaveSearchBottomSheet, 5)(it)
            }

            searchAlertsCardBody.setOnSwitchImmediateClickListener {
                viewModel.onImmediatePushSwitchClicked()
            }

            searchAlertsCardBody.setOnSwitchDailyClickListener {
                viewModel.onDailyPushSwitchClicked()
            }
        }

        // Each card's info button passes its own EditSearchInfo value, so the view model can tell
        // the two requests apart.
        binding.alertsCard.setOnInfoClickListener {
            viewModel.onInfoClicked(EditSearchInfo.ALERTS)
        }

        (activeSearchCard.body as EditSearchActiveSearchCardBodySection).apply {
            // The active search switch is handled by EditSearchAlertsCallback kind 2, like the
            // email and push switches.
            setOnSwitchActiveSearchClickListener {
                EditSearchAlertsCallback(this@SaveSearchBottomSheet, 2)(it)
            }
        }

        binding.activeSearchCard.setOnInfoClickListener {
            viewModel.onInfoClicked(EditSearchInfo.ACTIVE_SEARCH)
        }

        dialog?.setOnShowListener(BottomSheetExpandListener(1))

        val searchViewModel = viewModel
        val savedStateHandle = searchViewModel.savedStateHandle
        // Initial loading and tracking run only once per saved state
        if (savedStateHandle.get<Boolean>("INIT_SEARCH") == true) {
            // Search info and filters load in separate coroutines on the view model scope, so they
            // run concurrently and are not cancelled with the view.
            searchViewModel.viewModelScope.launch {
                searchViewModel.loadSearchInfo()
            }
            searchViewModel.viewModelScope.launch {
                searchViewModel.loadFilters()
            }
            // Only with the active search feature on are the active search count and area surface
            // loaded, with isLoading true for the duration.
            if (searchViewModel.featureToggles.isActiveSearchFeatureEnabled()) {
                searchViewModel.viewModelScope.launch {
                    searchViewModel.isLoading.value = true
                    // Needs a signed-in user with an id; a null from either makes the !! throw
                    // inside this coroutine.
                    val user = searchViewModel.userManager.getCurrentUser()!!
                    val userId: Long = user.id!!
                    val activeSearchesCount = searchViewModel.activeSearchRepository.countActiveSearches(userId)
                    // A failed count is stored as null under ACTIVE_SEARCHES_COUNT.
                    savedStateHandle["ACTIVE_SEARCHES_COUNT"] = activeSearchesCount.valueOrNull()
                    val isAreaSearch = searchViewModel.searchAreaChecker.isAreaSearch(searchViewModel.currentSearch())
                    // A failed area check counts as not an area search, so no surface is stored.
                    if (isAreaSearch.getOrDefault(false)) {
                        // The surface already in the tracking info is preferred; the repository is
                        // asked only when it is null, and a failed fetch stores null.
                        val surface = searchViewModel.trackingInfo.searchAreaSurface
                            ?: searchViewModel.searchSurfaceRepository.getSurface(searchViewModel.currentSearch()).valueOrNull()
                        savedStateHandle["SEARCH_AREA_SURFACE"] = surface
                    }
                    searchViewModel.isLoading.value = false
                }
            }
            // Cleared synchronously, before the launched coroutines finish, so a view recreated
            // with the same view model skips this block even while loading runs; a handle without
            // the key never enters it.
            savedStateHandle["INIT_SEARCH"] = false
            // The database is closed by use right after the tracked search is read, and tracking
            // happens only when one is found.
            val trackedSearch = searchViewModel.searchDatabase.open().use {
                it.getTrackedSearch(searchViewModel.currentSearch(), searchViewModel.currentSearch().remoteId)
            }
            if (trackedSearch != null) {
                val trackingInfo = searchViewModel.trackingInfo
                val extraParams = trackingInfo.extraParams
                val isImmediatePushEnabled = searchViewModel.currentSearch().isImmediatePushEnabled
                val isDailyPushEnabled = searchViewModel.currentSearch().isDailyPushEnabled
                // Immediate push takes priority: with both immediate and daily enabled the
                // recurrence is INSTANT, with only daily it is DAILY, and with neither it is NONE.
                val recurrence = if (isImmediatePushEnabled) {
                    RecurrenceType.INSTANT
                } else if (isDailyPushEnabled) {
                    RecurrenceType.DAILY
                } else {
                    RecurrenceType.NONE
                }
                val isActiveSearchEnabled = searchViewModel.currentSearch().isActiveSearchEnabled
                searchViewModel.tracker.track(
                    SearchInfo(
                        trackingInfo.entryPoint,
                        trackedSearch,
                        recurrence,
                        trackingInfo.entrySource,
                        isActiveSearchEnabled,
                        trackingInfo.totalCount,
                        extraParams,
                    )
                )
            }
        }

        // repeatOnLifecycle cancels these collectors when the fragment stops and restarts them on
        // each start, so StartObserversLambda's collection and the close signal run only while
        // started.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                StartObserversLambda(this@SaveSearchBottomSheet)(this)
                viewModel.closeScreen.onEach { shouldClose ->
                    if (shouldClose == true) {
                        dismiss()
                    }
                }.launchIn(this)
            }
        }
    }

}
