/*
 * Hosts the locality-picking flow in a single frame, with fragments stacked on a back stack. The
 * launch intent's extras are read lazily and decide the start fragment, the location it opens with
 * and the view model's arguments. The hosted fragments call back through the host interfaces, and
 * each call is mapped to adding a fragment, replacing the whole stack with a fresh text search, or
 * going back. A location-permission request restarts the text search with no location, and the
 * draw-on-map actions open the map screen in area or point mode.
 */
package it.mivenia.android.geo.locality.presentation

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import base.Activity2
import binding.ArgumentBundle
import callbacks.ActivityResultHandler
import app.geo.AreaShape
import app.callbacks.showLocationPermissionRationale
import app.note.MultiResultContract
import databinding.ActivityLocalityBinding
import dialogs.AlertBuilder
import it.mivenia.android.R
import it.mivenia.android.geo.locality.domain.model.Location
import it.mivenia.android.mapdraw.presentation.SearchLocationOnMapActivity
import kotlinx.coroutines.launch
import app.locality.flow.ButtonElevationSpec
import app.locality.flow.HostActivity
import app.locality.flow.MetroMapHost
import app.locality.flow.SearchModeHost
import app.locality.flow.LifecycleStartLambda
import localityflow.LocalityActionsListener
import localityflow.LocalityFlowListener
import localityflow.LocalityNavigationListener
import app.locality.flow.LocalitySearchFragment
import app.locality.flow.LocalityView
import app.locality.flow.SearchModeFragment
import app.locality.flow.SearchModeFragmentFactory
import app.locality.flow.SearchModeNavigator
import app.locality.flow.SelectLocalityViewModel
import app.main.BaseBindingActivity
import app.main.HomeCallbacks
import app.main.ProgressDialogController
import app.mapdraw2.Extras
import app.analytics2.EntryPoint
import app.usecase.AppServiceLocator

/**
 * This activity provides the search for a specific [Location] inside the app.
 */
class SelectLocalityActivity : BaseBindingActivity<ArgumentBundle>(), LocalityView, LocalityActionsListener,
    LocalityNavigationListener, SearchModeNavigator, LocalityFlowListener, HomeCallbacks, ButtonElevationSpec, HostActivity, SearchModeHost, MetroMapHost {

    companion object {
        /**
         * The intent that opens the picker from [location]. [flags] is read as
         * [SearchModeFragmentFactory.createIntent] reads it; the default drops the entry point and
         * keeps the metro search.
         */
        fun createIntent(context: Context, location: Location?, flags: Int = 8): Intent =
            SearchModeFragmentFactory.createIntent(context, location, flags)
    }

    // region Internals

    private val delegate = ProgressDialogController(null)
    /**
     * Lazy, so each extra is read on first use, once the activity's intent is set, and only once.
     */
    private val locationLazy = lazy { intent.getParcelableExtra<Location>(EXTRA_LOCATION_INFO) }
    private val homeModeLazy = lazy { intent.getSerializableExtra(EXTRA_HOME_MODE) as? EntryPoint }
    private val extraLazy = lazy { intent.getBundleExtra(EXTRA_EXTRA) }
    /**
     * When true, the text search opens as a new search with no starting location.
     */
    private val flagLazy = lazy { intent.getBooleanExtra(EXTRA_IGNORE_URL, false) }
    private val searchModeLazy = lazy { intent.getBooleanExtra(EXTRA_SEARCH_MODE, false) }
    /**
     * If at least one requested permission is granted, the stack is replaced by a text search with
     * no location; if none is, the rationale is shown.
     */
    val locationPermissionLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions()) { granted -> if (granted.values.any { it }) replaceFragment(true, isSearchMode()) else showLocationPermissionRationale() }

    /**
     * The factory gets the launch location, a way to load suggestions and the entry point, all
     * read from the intent.
     */
    val viewModel by viewModels<SelectLocalityViewModel>(
        factoryProducer = { DynamicViewModelArgs(locationLazy.value, this::loadSearchSuggestions, homeModeLazy.value) }
    )

    private val activityResultLauncher = registerForActivityResult(
        MultiResultContract(22),
        ActivityResultHandler(this, 20)
    )

    // endregion

    override fun onRefresh() {
        // Both progress callbacks are forwarded to the shared progress controller.
        delegate.onRefresh()
    }

    override fun onNavigate(activity: Activity2) {
        delegate.onNavigate(activity)
    }

    override fun init(savedInstanceState: Bundle?) {
        // The launch location, null when the intent has none, is passed to the view model.
        viewModel.loadLocation(locationLazy.value)
    }

    override fun setupObservers() {}

    override fun inflateBinding(inflater: LayoutInflater): ArgumentBundle = ActivityLocalityBinding.inflate(
        inflater
    )

    /**
     * Adds on top of the current fragment rather than replacing it, and records a back-stack
     * entry, so the back action in onBackPressed removes it again. Only the enter animation is
     * set.
     */
    fun showFragment(fragment: Fragment, tag: String, withAnimation: Boolean) {
        val fm = supportFragmentManager.beginTransaction()
        if (withAnimation) {
            fm.setCustomAnimations(
                R.anim.slide_in_up,
                0,
                0,
                0
            )
        }
        fm.add(
            R.id.selectLocalityFrame,
            fragment,
            tag
        )
            .addToBackStack(null)
            .commit()
    }

    // The search mode screen is shown only when the locality search is not forced and the entry point is not Home
    fun createStartFragment(): Fragment {
        return if (AppServiceLocator.config.useLocalitySearch() || homeModeLazy.value == EntryPoint.Home) {
            // When the ignore flag is set, the location is dropped and the search is marked as
            // new.
            LocalitySearchFragment.newInstance(
                location = if (flagLazy.value) null else getLocation(),
                isNewSearch = flagLazy.value,
                isFromEditSearch = isSearchMode(),
                openWithSelectedEditText = false
            )
        } else {
            SearchModeFragment()
        }
    }

    /** The search-mode list's input opens the text search over it. */
    override fun onEntryPointSelected() {
        // Opens the text search on the launch location, as a continued search, added above the
        // current screen.
        showFragment(
            LocalitySearchFragment.newInstance(getLocation(), isNewSearch = false, isFromEditSearch = isSearchMode(), openWithSelectedEditText = false),
            "LocalitySearchFragment",
            true
        )
    }

    /** The zones' search field and clear button: a fresh text search in place of the pages. */
    override fun switchToTextMode2(hideSearchInput: Boolean, isFromEditSearch: Boolean) = replaceFragment(false, isFromEditSearch)

    /** The zones' back arrow goes back, as the system back does: to the list of places it was opened from. */
    override fun showListMode2() = onBackPressed()

    /**
     * Empties the back stack and leaves the activity.
     */
    override fun closeSearch() = popAllFragmentsAndBack()

    /** The metro screen's search mode: a fresh text search, as the zones' one ([suggestion] carries its edit-search flag). */
    override fun showSearchMode(isMapMode: Boolean, suggestion: Any?) = replaceFragment(false, suggestion == true)

    override fun navigateTo(fragment: Fragment, tag: String, withAnimation: Boolean) = showFragment(fragment, tag, withAnimation)

    fun getLocation(): Location? {
        return locationLazy.value
    }

    fun isSearchMode(): Boolean {
        return searchModeLazy.value
    }

    /**
     * Shows progress before asking for suggestions; the current-position label is passed so the
     * view model can name that entry.
     */
    fun loadSearchSuggestions() {
        delegate.onNavigate(this)
        viewModel.loadSearchSuggestions(getString(R.string.btn_current_position))
    }

    /**
     * Queues one pop for each back-stack entry, then a replace that adds no entry. For example,
     * with two fragments stacked, both are popped and the text search becomes the only screen, so
     * the next back press closes the activity. With goCurrent set, the search starts with no
     * location.
     */
    fun replaceFragment(goCurrent: Boolean, isSearchMode: Boolean) {
        val fm: FragmentManager = supportFragmentManager
        val count = fm.backStackEntryCount
        for (i in 0 until count) {
            fm.popBackStack()
        }
        val fragment: LocalitySearchFragment = LocalitySearchFragment.newInstance(
            location = if (goCurrent) null else getLocation(),
            openWithSelectedEditText = false,
            isNewSearch = false,
            isFromEditSearch = isSearchMode
        )
        fm.beginTransaction()
            .replace(R.id.selectLocalityFrame, fragment, SelectLocalityActivity::class.java.simpleName)
            .commit()
    }

    /**
     * Calls the base back handling directly, skipping the override below, so it leaves the
     * activity instead of popping just one fragment.
     */
    fun popAllFragmentsAndBack() {
        val fm: FragmentManager = supportFragmentManager
        val count = fm.backStackEntryCount
        for (i in 0 until count) {
            fm.popBackStack()
        }
        super.onBackPressed()
    }

    fun showConfirmDialog() {
        // Accepting opens the system location settings; declining leaves the picker.
        AlertBuilder(this)
            .setTitle(R.string.unavailable_gps)
            .setMessage(getString(R.string.not_autorized_gps))
            .setPositiveButton(R.string.positive_gps) { _, _ ->
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                startActivity(intent)
            }
            .setNegativeButton(R.string.negative_gps) { _, _ ->
                popAllFragmentsAndBack()
            }
            .create().show()
    }

    /**
     * Back removes one stacked fragment at a time, and leaves the activity only once none is left.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AreaShape.configureDialogWindow(this)
        super.onCreate(savedInstanceState)
        // Runs the start block in lifecycleScope, so it is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch(block = LifecycleStartLambda(this))
    }

    override fun onDrawAreaOnMapClick(view: View) {
        // The tapped view is shared with the map screen under the "toolbar" transition name.
        val options = ActivityOptions.makeSceneTransitionAnimation(this, view, "toolbar").toBundle()
        // AREA opens the map screen to draw a polygon.
        val extras = Extras(Location.Type.AREA, null, null)
        val drawAreaOnMapIntent = Intent(this, SearchLocationOnMapActivity::class.java).putExtra("extra_draw_mode", extras)
        startActivity(drawAreaOnMapIntent, options)
    }

    override fun onDrawAroundPositionOnMapClick(view: View) {
        val options = ActivityOptions.makeSceneTransitionAnimation(this, view, "toolbar").toBundle()
        // POINT opens it to draw a circle around a position, which is stored as a POINT location.
        val extras = Extras(Location.Type.POINT, null, null)
        val drawAreaOnMapIntent = Intent(this, SearchLocationOnMapActivity::class.java).putExtra("extra_draw_mode", extras)
        startActivity(drawAreaOnMapIntent, options)
    }
}
