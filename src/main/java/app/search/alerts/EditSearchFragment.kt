/*
 * Runs the screen for editing one saved search. It wires the toolbar, buttons and switches to
 * EditSearchViewModel and finishes the host activity with RESULT_OK and an action code under
 * "result_search_action". onViewCreated does all the wiring and then starts two groups of
 * collectors. The screen-state collectors run in the view's scope and only while the fragment is
 * STARTED. The search, text and search-area collectors run in viewModelScope. Each user action
 * first changes the view model's state and then asks it to persist or delete. Deletion is
 * confirmed through a dialog whose result arrives on the activity's fragment manager, and
 * onSaveRequested picks its work from the "delete_search_mode" saved-state entry.
 */
package app.search.alerts

import it.mivenia.android.R
import app.analytics2.AnalyticsManager
import app.analytics2.EntryPoint
import app.common.ContextUtils
import app.helpers.viewBinding
import app.search.dialog.SearchSaveListener
import app.search.tracking.recurrenceTypeOf
import app.search4.EditSearchViewedEvent
import app.search4.RecurrenceType
import app.search4.SavedSearchDeletedEvent
import app.search4.SavedSearchesClickedEvent
import app.util3.AppUtils
import app.viewmodel.SavedStateFactory
import app.note.FieldTextWatcher
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuItemCompat
import androidx.core.view.MenuProvider
import androidx.core.view.forEach
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import it.mivenia.android.core.databinding.FragmentEditSearchBinding
import it.mivenia.android.search.presentation.CardLayout
import it.mivenia.android.search.presentation.edit.EditSearchActiveSearchCardBodySection
import it.mivenia.android.search.presentation.edit.EditSearchAlertsCardBodySection
import kotlinx.coroutines.launch

class EditSearchFragment : Fragment(R.layout.fragment_edit_search),
    MenuProvider, SearchSaveListener {

    /**
     * ViewBinder(1) builds the binding from requireView(), so this property can be read only while
     * the fragment has a view.
     */
    internal val binding: FragmentEditSearchBinding by viewBinding(this, ViewBinder(1), ViewBinder.DEFAULT_BINDER)

    /** The views of the edit search screen, as the screen's Java click handler reads them; same as [binding]. */
    fun getBinding(): FragmentEditSearchBinding = binding

    /**
     * The view model is created on first read and kept for the fragment's lifetime, across view
     * recreation. The factory lambda's result must be an EditSearchViewModel, or the cast throws
     * ClassCastException.
     */
    val viewModel: EditSearchViewModel by viewModels {
        SavedStateFactory(this) { handle -> AlertsToggleHandler(this, 3)(handle) as EditSearchViewModel }
    }

    internal val backCallback = FieldTextWatcher(this, 4)

    /**
     * Reads the body of alertsCardLayout as the active-search section. Generic arguments aren't
     * checked at runtime, so a body of another type throws ClassCastException only when this
     * getter returns it.
     */
    @Suppress("UNCHECKED_CAST")
    internal val activeSearchSection: EditSearchActiveSearchCardBodySection
        get() = (binding.alertsCardLayout as CardLayout<EditSearchActiveSearchCardBodySection, View>).body

    /**
     * The alert switches live in the card with ID editSearchGeoLocalityCardLayout. This cast
     * checks only that the view is a CardLayout, so a wrong body type shows up wherever body is
     * read.
     */
    @Suppress("UNCHECKED_CAST")
    internal val alertsCard: CardLayout<EditSearchAlertsCardBodySection, View>
        get() = binding.editSearchGeoLocalityCardLayout as CardLayout<EditSearchAlertsCardBodySection, View>

    /** Same as [alertsCard]: the card whose body holds the alert switches. */
    internal val alertsSection: CardLayout<EditSearchAlertsCardBodySection, View>
        get() = alertsCard

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_share, menu)
    }

    /**
     * Runs each time the menu is prepared and tints every item's icon with the theme's
     * colorBrandPrimary.
     */
    override fun onPrepareMenu(menu: Menu) {
        val tintColor = ContextUtils.getColorFromAttr(
            requireContext(),
            R.attr.colorBrandPrimary
        )

        menu.forEach {
            MenuItemCompat.setIconTintList(it, ContextUtils.toColorStateList(tintColor))
        }
    }

    /**
     * Returning false for any other item leaves it to other menu handlers. shareItem only sets
     * isSavedState to DeleteSearchDialogState(true), which ErrorStateObserver passes on to
     * EditSearchStateCollector.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId != R.id.shareItem) {
            return false
        }

        viewModel.isSavedState.value = DeleteSearchDialogState(true)

        return true
    }

    private fun finishWithSavedResult() {
        // requireArguments() throws IllegalStateException when the fragment has no arguments. An
        // absent key reads as false, so the analytics event is skipped.
        val extraFromSavedSearches = requireArguments().getBoolean("extra_from_saved_Searches")
        if (extraFromSavedSearches) {
            AnalyticsManager.instance2.trackEvent(SavedSearchesClickedEvent(EntryPoint.EditSearch))
        }
        // Action 2 marks this exit, distinct from the 3 sent by finishWithDeleteResult.
        val result = Intent().putExtra("result_search_action", 2)

        finishWithResult(Activity.RESULT_OK, result)
    }

    private fun finishWithDeleteResult() {
        finishWithResult(
            Activity.RESULT_OK,
            Intent().putExtra("result_search_action", 3)
        )
    }

    /**
     * setResult comes before finish so the result goes out with the closing activity.
     * requireActivity() throws if the fragment is detached.
     */
    private fun finishWithResult(resultCode: Int, result: Intent) {
        val activity = requireActivity()
        activity.setResult(resultCode, result)
        activity.finish()
    }

    override fun onPause() {
        super.onPause()
        AppUtils.hideKeyboard(binding.textInputEditTextSearchName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Passing viewLifecycleOwner removes this provider when the view is destroyed, so a
        // recreated view doesn't add a second one.
        binding.toolbar.addMenuProvider(this, viewLifecycleOwner)
        binding.toolbar.setNavigationIcon(R.drawable.ic_cancel)
        binding.toolbar.setNavigationIconTint(
            ContextUtils.getColorFromAttr(
                requireContext(), R.attr.colorIconPrimary
            )
        )
        // The cancel icon closes the editor through its save handler: a changed name is stored
        // first, and the screen finishes with the saved search (result action 1).
        binding.toolbar.setNavigationOnClickListener(EditSearchClickHandler(this, 2))

        // as? yields null when the host isn't an AppCompatActivity, and a missing action bar also
        // ends the chain, so neither case throws.
        val appCompatAc = getActivity() as? AppCompatActivity
        appCompatAc?.supportActionBar?.setDisplayShowTitleEnabled(true)

        binding.searchFiltersTextInputField.setEndIconOnClickListener {
            finishWithSavedResult()
        }

        binding.editSearchDelete.setOnClickListener {
            (viewModel).saveSearch()
        }

        // Each alert switch changes the view model first and saves second, so the stored
        // preferences include the change. The other three switches follow the same order.
        alertsCard.body.setOnSwitchEmailClickListener {
            viewModel.switchEmail()
            viewModel.saveAlertsPreferences()
        }
        alertsCard.body.setOnSwitchPushClickListener {
            viewModel.switchPush()
            viewModel.saveAlertsPreferences()
        }
        alertsCard.body.setOnSwitchImmediateClickListener { isChecked ->
            AlertsToggleHandler(this, 0)(isChecked)
            viewModel.saveAlertsPreferences()
        }
        alertsCard.body.setOnSwitchDailyClickListener { isChecked ->
            viewModel.switchDaily(isChecked)
            viewModel.saveAlertsPreferences()
        }
        // The modal is shown on childFragmentManager, so it belongs to this fragment, and its
        // class's simple name serves as the tag.
        alertsCard.setOnInfoClickListener {
            AlertsInfoModal
                .newInstance(requireContext())
                .show(
                    childFragmentManager,
                    AlertsInfoModal::class.simpleName
                )
        }

        activeSearchSection.setOnSwitchActiveSearchClickListener { isChecked ->
            // The switch also reports the state the screen shows it in: only a change of the search's choice is saved.
            if (isChecked != (viewModel.currentSearch().isActiveSearchEnabled == true)) {
                // The == true test reads a null isActiveSearchEnabled as off. With null and
                // isChecked true, the search is switched and saved; with isChecked false, nothing
                // happens.
                viewModel.switchActiveSearch()
                viewModel.saveActiveSearchPreferences()
            }
        }
        // alertsCardLayout is the card read as activeSearchSection, so its info button opens the
        // active-search modal.
        binding.alertsCardLayout.setOnInfoClickListener {
            ActiveSearchModal
                .newInstance(requireContext())
                .show(
                    childFragmentManager,
                    ActiveSearchModal::class.simpleName
                )
        }

        // Listens on the activity's fragment manager because the delete dialog posts its result
        // there. The fragment's lifecycle scopes the listener. When the activity is null, no
        // listener is registered. The dialog closed can be shown again; only its Delete button
        // (a result that is no plain dismissal) deletes the search.
        getActivity()?.supportFragmentManager
            ?.setFragmentResultListener(
                "SEARCH_DELETE_DIALOG_RESULT_KEY",
                this
            ) { _, result ->
                viewModel.isSavedState.value = DeleteSearchDialogState(false)
                // getBoolean returns false for an absent key, so a result without IS_DISMISSED
                // deletes the search.
                if (!result.getBoolean("IS_DISMISSED")) (viewModel).deleteSearch()
            }

        // Cancelling the view's scope on view destruction stops these collectors. Inside,
        // repeatOnLifecycle follows the fragment's own lifecycle, so they also stop below STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            LifecycleStartedCollector(
                this@EditSearchFragment
            ).run()
        }

        (viewModel).apply {
            // These three run in viewModelScope, so they keep collecting after the view is
            // destroyed and end only when the view model is cleared.
            viewModelScope.launch {
                SearchResultCollector(this@apply).run()
            }

            viewModelScope.launch {
                SearchTextCollector(this@apply).run()
            }
            // The toggle is read once, at view creation, and the search-area collector starts only
            // if it was enabled then.
            if (featureToggles.isSearchAreaEnabled()) {
                viewModelScope.launch {
                    SearchAreaCollector(this@apply).run()
                }
            }

            // use closes the provider after the lookup, even when getSearchInfo throws.
            val searchInfo = searchInfoProvider.open().use {
                it.getSearchInfo(currentSearch, currentSearch.id)
            }
            // The viewed event is tracked only when search info exists. Immediate push wins over
            // daily: with both enabled the type is INSTANT, and with neither it is NONE.
            if (searchInfo != null) {
                val recurrenceType = if (currentSearch.isImmediatePushEnabled) {
                    RecurrenceType.INSTANT
                } else if (currentSearch.isDailyPushEnabled) {
                    RecurrenceType.DAILY
                } else {
                    RecurrenceType.NONE
                }
                analyticsTracker.trackEvent(
                    EditSearchViewedEvent(
                        args.entryPoint,
                        searchInfo,
                        recurrenceType,
                        currentSearch.isActiveSearchEnabled,
                        args.resultsCount,
                        args.trackingParams
                    )
                )
            }
        }
    }
    /**
     * The deleted-search event is tracked only when savedSearch holds a search and its info is
     * found. The mode checks below then decide what else runs.
     */
    override fun onSaveRequested() {
        (viewModel)
            .savedSearch?.search
            ?.let { localSearch ->
                (viewModel).apply {
                    // use closes the provider after the lookup.
                    searchInfoProvider.open()
                        .use { it.getSearchInfo(localSearch, localSearch.id) }
                        ?.let { searchInfo ->
                            analyticsTracker.trackEvent(
                                SavedSearchDeletedEvent(
                                    args.entryPoint,
                                    searchInfo,
                                    recurrenceTypeOf(localSearch),
                                    localSearch.isActiveSearchEnabled,
                                    totalResults,
                                    args.trackingParams
                                )
                            )
                        }
                }
            }
        // requireNotNull throws IllegalArgumentException when the saved state has no
        // delete_search_mode entry. DELETE returns right after launching, so the later check never
        // runs for it.
        if (requireNotNull(viewModel.savedStateHandle.get<DeleteSearchMode>("delete_search_mode")) == DeleteSearchMode.DELETE) {
            (viewModel).apply {
                // A null _id becomes 0L, so the deletion still launches, with id 0.
                val searchId = currentSearch._id ?: 0L
                viewModelScope.launch {
                    DeleteSearchLambda(
                        this@apply,
                        searchId
                    ).run()
                }
            }
            return
        }
        // Because of &&, alertsManager.isEnabled() is called only when the mode is
        // STARRED_TO_RECENT. Any other mode does nothing here.
        if (requireNotNull(viewModel.savedStateHandle.get<DeleteSearchMode>("delete_search_mode")) == DeleteSearchMode.STARRED_TO_RECENT && (viewModel).alertsManager.isEnabled()) {
            (viewModel).apply {
                viewModelScope.launch {
                    SearchAreaSurfaceLoader(
                        this@apply
                    ).run()
                }
            }
        }
    }
    /**
     * SearchSaveListener requires this method, and closing the preview needs no action on this
     * screen.
     */
    override fun onPreviewClosed() {}

    /** The primary button of the screen: the search is saved, as [onSaveRequested]. */
    internal fun onPrimaryButtonClick() = onSaveRequested()

    /** The secondary button of the screen: the user is asked to confirm deleting the search. */
    internal fun onSecondaryButtonClick() = viewModel.saveSearch()


        companion object Tags {
            /** What Java callers read as EditSearchFragment.Companion. */
            @JvmField
            val Companion = SearchEditTag()
        }
    }
