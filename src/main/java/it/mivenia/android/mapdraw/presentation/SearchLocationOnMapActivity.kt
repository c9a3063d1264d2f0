package it.mivenia.android.mapdraw.presentation

import nearby.AddressAdapter
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import app.map.ui.DrawOnMapFragment
import app.ui.binding.SearchBinding2
import it.mivenia.android.R
import kotlinx.coroutines.launch
import locationsearch.DrawOptions
import app.mapdraw2.CollectOnCreatedJob
import app.mapdraw2.LocationArgs
import app.mapdraw2.LocationPickerViewModel
import locationsearch.LocationType
import app.mapdraw2.SearchLocationActivityBase
import locationsearch.SearchLocationCallback
import app.mapdraw2.SearchLocationClickListener
import app.mapdraw2.SearchLocationView
import app.map.draw.DrawAroundPointOnMapFragment
import screen.ApplyInsetsListener
import screen.enterFullscreen
import app.ui.controls.EditorActionHandler

/**
 * Activity that displays a drawing shape selector on map.
 * Depending on the draw mode passed with the intent it hosts either a free area drawing
 * fragment or a fragment to draw around a point, together with a search toolbar
 * showing address suggestions.
 */
class SearchLocationOnMapActivity : SearchLocationActivityBase<SearchBinding2>(), SearchLocationView {

    /**
     * @suppress
     */
    val viewModel by viewModels<LocationPickerViewModel>(extrasProducer = { com.google.android.gms.internal.measurement.s1_2.A(defaultViewModelCreationExtras, app.mapdraw2.ActivityFunction(this, 2)) })

    /**
     * Search location adapter to handle results when doing geocoding search of address,
     * countries or place.
     */
    internal lateinit var addressAdapter: AddressAdapter

    /**
     * Draw options passed with the launching intent.
     */
    private val drawOptions: DrawOptions
        get() = requireNotNull(IntentCompat.getParcelableExtra(intent, "extra_draw_mode", DrawOptions::class.java))

    /** The draw options under the name the screen's callbacks read them by. */
    internal val args: DrawOptions
        get() = drawOptions

    /**
     * @suppress
     */
    override fun init(savedState: Bundle?) {
        enableEdgeToEdge()
        // Toolbar and fragment host take window insets separately because edge-to-edge drawing
        // lets content run under the system bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.searchToolbar, ApplyInsetsListener(13))
        ViewCompat.setOnApplyWindowInsetsListener(binding.fragmentHostView, ApplyInsetsListener(12))

        // Only on first creation: after recreation the fragment manager restores the hosted
        // fragment, and adding it again would stack a second copy.
        if (savedState == null) {
            val options = drawOptions
            val args = LocationArgs(options.location, options.cameraPosition)
            // Modes other than AREA and POINT produce no fragment, leaving the host view empty
            // while the search toolbar still works.
            val fragment = when (options.mode) {
                LocationType.AREA -> DrawOnMapFragment().apply { arguments = bundleOf("key_args" to args) }
                LocationType.POINT -> DrawAroundPointOnMapFragment().apply { arguments = bundleOf("key_args" to args) }
                else -> null
            }
            fragment?.let {
                supportFragmentManager.commit {
                    replace(R.id.fragmentHostView, it)
                }
            }
        }

        // The adapter is rebuilt on every init, including recreation, because it is held in a
        // lateinit field and not in saved state.
        addressAdapter = AddressAdapter(SearchLocationCallback(this, 0))
        binding.searchToolbar.let {
            it.setOnFocusChangeListener(io.sentry.clientreport.a_2(this))
            it.setOnButtonClearClickListener(SearchLocationClickListener(this, 0))
            it.setOnQueryTextChangeListener(SearchLocationCallback(this, 1))
            it.setOnEditorActionListener(EditorActionHandler(this, 2))
            it.setSuggestionAdapter(addressAdapter)
        }
        // The address suggestions fill the search's list, and the toolbar's state takes the focus
        // from the search field when the query goes (an address picked, a point set).
        lifecycleScope.launch {
            CollectOnCreatedJob(this@SearchLocationOnMapActivity).run()
        }
        // The back closes the address search first (its focus lost gives the map page back, its
        // point kept), then the screen.
        onBackPressedDispatcher.addCallback(this) { if (binding.searchToolbar.isFocused) binding.searchToolbar.clearFocus() else supportFinishAfterTransition() }
    }

    /**
     * @suppress
     */
    override fun setupObservers() {
        binding.searchToolbar.setNavigationOnClickListener(SearchLocationClickListener(this, 1))
    }

    /**
     * @suppress
     */
    override fun inflateBinding(inflater: LayoutInflater): SearchBinding2 {
        return SearchBinding2.inflate(inflater)
    }

    /**
     * @suppress
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Reading drawOptions here throws if the launching intent lacks "extra_draw_mode", so
        // every launch must supply it. A preset location or camera position switches to fullscreen
        // before super.onCreate runs and the layout is inflated.
        if (drawOptions.location != null || drawOptions.cameraPosition != null) {
            enterFullscreen()
        }
        super.onCreate(savedInstanceState)
    }

    companion object {
        const val DEFAULT_STATE = 0
        /** The intent that opens the search map with [options], read back as [drawOptions]. */
        @JvmStatic
        fun createIntent(context: android.content.Context, options: DrawOptions): android.content.Intent =
            android.content.Intent(context, SearchLocationOnMapActivity::class.java).putExtra("extra_draw_mode", options)
    }
}
