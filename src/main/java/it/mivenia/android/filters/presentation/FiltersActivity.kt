/*
 * Filters screen. A RecyclerView of filter rows sends each row action to a FiltersViewModel
 * method, and a confirm button shows the results count. Three activity-result launchers are
 * registered as fields. onCreate sets up the screen, runs base creation with the view-model
 * holder, builds the adapter and starts collection through StartCollectingLambda in
 * lifecycleScope. onNewIntent applies a new location to the view model. Fade transitions on open
 * and close apply only when pending_transition_extra is set, as createFiltersIntent does.
 */
package it.mivenia.android.filters.presentation

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.main.BaseBindingActivity
import com.google.android.gms.internal.measurement.T1_2
import components.GeneratedComponentOwner
import app.note.MultiResultContract
import k.ActivityViewModelHolder
import creation.CallbackExtrasProducer
import app.ui.binding.FiltersBinding
import app.callbacks.BottomDividerDecoration
import app.callbacks.FiltersActivityCallback
import app.callbacks.FiltersActivityClickListener
import app.callbacks.FiltersActivityProvider
import app.callbacks.FiltersAdapter
import filters.FiltersViewModel
import filters.FiltersViewModelProducer
import app.callbacks.StartCollectingLambda
import app.callbacks.CallbackDispatcher
import app.callbacks.ReferenceDispatcher
import app.callbacks.ViewActionReference
import formatting.CountFormatter
import helpers.ResultsCountBinder
import helpers.ScreenSetup
import agency.map.ActivityInjectorCallback
import intents.IntentExtras
import it.mivenia.android.R
import it.mivenia.android.geo.locality.domain.model.Location
import kotlinx.coroutines.launch
import managers.ActivityComponentManager
import app.dispatch.ActivityTransitions
import utils.ContextUtils

class FiltersActivity : BaseBindingActivity<FiltersBinding>(), GeneratedComponentOwner {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var filtersAdapter: FiltersAdapter

    @JvmField
    var viewModelHolder: ActivityViewModelHolder? = null

    @Volatile
    @JvmField
    var componentManager: ActivityComponentManager? = null

    /**
     * The last count given to updateResultsCount; null while the count is unknown.
     */
    var resultsCount: Int? = null

    @JvmField
    val componentManagerLock = Any()

    @JvmField
    var injected = false

    init {
        // Injection runs once the context is available, which happens during the base onCreate.
        addOnContextAvailableListener(ActivityInjectorCallback(this, 1))
    }

    /**
     * filtersActivityProvider delegates to this Lazy, so the provider's value is built on first
     * read and both names share one instance.
     */
    val pickerLauncher = lazy(FiltersActivityProvider(this, 0))
    val filtersActivityProvider by pickerLauncher

    /**
     * Result launchers must be registered before the activity is started; as field initializers,
     * these are registered during construction. The callbacks get indexes 0, 1 and 2, and index 3
     * goes to the toolbar menu listener.
     */
    val searchContract = registerForActivityResult(
        contract = MultiResultContract(18),
        callback = FiltersActivityCallback(this, 0)
    )

    val geoCityContract = registerForActivityResult(
        contract = MultiResultContract(17),
        callback = FiltersActivityCallback(this, 1)
    )
    val geoMapContract = registerForActivityResult(
        contract = MultiResultContract(15),
        callback = FiltersActivityCallback(this, 2)
    )

    /**
     * First read in onCreate after createWithViewModelHolder, so the holder's extras exist when
     * the view model is built.
     */
    val viewModel: FiltersViewModel by ViewModelLazy(
        FiltersViewModel::class,
        FiltersViewModelProducer(this, 1),
        FiltersViewModelProducer(this, 0),
        CallbackExtrasProducer(FiltersActivityProvider(this, 1), this)
    )

    /** Shows [count] results on the confirm button, or asks to check them again when null; same as [updateResultsCount]. */
    fun updateSelectedTab(count: Int?) = updateResultsCount(this, count)

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    override fun init(savedInstanceState: Bundle?) {
    }

    override fun setupObservers() {
        // A missing first_load extra counts as true and shows the clear icon; false shows the back
        // arrow.
        val navIconRes = if (intent.getBooleanExtra("first_load", true)) {
            R.drawable.ic_clear
        } else {
            R.drawable.ic_arrow_back_24dp
        }

        with(binding.topBar) {
            setTitle(R.string.title_filters)
            // Once the toolbar is the support action bar, onCreateOptionsMenu inflates
            // menu_filters into it.
            this@FiltersActivity.setSupportActionBar(this)
            setNavigationIcon(navIconRes)
            setNavigationIconTint(
                ContextUtils.getAttrColorByRes(this@FiltersActivity, R.attr.iToolbarIconColor)
            )
            setNavigationOnClickListener(FiltersActivityClickListener(this@FiltersActivity, 1))
            setOnMenuItemClickListener(FiltersActivityCallback(this@FiltersActivity, 3))
        }
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): FiltersBinding {
        return FiltersBinding.inflate(layoutInflater)
    }

    fun componentManager(): ActivityComponentManager {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner one stops two racing threads from each building a manager.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this as Activity)
                }
            }
        }
        return componentManager!!
    }

    fun createWithViewModelHolder(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only an application that is a GeneratedComponentOwner gets a holder. Otherwise
        // viewModelHolder stays null, which onDestroy allows for.
        if (application is GeneratedComponentOwner) {
            val holder = componentManager().getViewModelHolder()
            viewModelHolder = holder
            if (holder.isValid()) {
                holder.extras = defaultViewModelCreationExtras
            }
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = T1_2.j(this, super.defaultViewModelProviderFactory)

    override fun onDestroy() {
        super.onDestroy()
        val holder = viewModelHolder
        // The holder is null when the application is not a GeneratedComponentOwner.
        if (holder != null) {
            holder.extras = null
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Clearing first keeps repeated calls from adding duplicate items.
        menu.clear()
        menuInflater.inflate(R.menu.menu_filters, menu)
        return true
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Finishing through supportFinishAfterTransition applies the close fade when the pending
        // transition flag is set.
        supportFinishAfterTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ScreenSetup.setUp(this, 15)
        createWithViewModelHolder(savedInstanceState)

        // Used as the adapter's horizontal padding for the rows.
        val spacingPx = resources.getDimensionPixelSize(R.dimen.spacing_medium)

        with(viewModel) {

            // Each callback is a function reference bound to this view model that names the target
            // method and its JVM signature. Parameter names do not map one to one onto targets:
            // onTagAction calls onSwitchCheckChanged, onSwitchAction calls onRadioTextGroupChanged
            // and summaryFormatter calls onKeywordsChanged.
            filtersAdapter = FiltersAdapter(
                horizontalPadding = spacingPx,
                onPickerAction = ReferenceDispatcher(1, this, FiltersViewModel::class.java, "onFilterClick", "onFilterClick(Lapp/rows/FilterItemState;)V", 0, 0),
                onCheckAction = CallbackDispatcher(2, this, FiltersViewModel::class.java, "onFilterCheck", "onFilterCheck(Lapp/rows/FilterItemState;Z)V", 0, 0),
                onOptionAction = ReferenceDispatcher(1, this, FiltersViewModel::class.java, "onStepperItemSelected", "onStepperItemSelected(Lapp/rows/StepperItemRow;)V", 0, 1),
                onToggleAction = CallbackDispatcher(2, this, FiltersViewModel::class.java, "onBubbleSelectorChange", "onBubbleSelectorChange(Lapp/rows/BubbleSelectorItem;Z)V", 0, 1),
                onTagAction = CallbackDispatcher(2, this, FiltersViewModel::class.java, "onSwitchCheckChanged", "onSwitchCheckChanged(Lapp/rows/SwitchRow;Z)V", 0, 2),
                onSwitchAction = CallbackDispatcher(2, this, FiltersViewModel::class.java, "onRadioTextGroupChanged", "onRadioTextGroupChanged(Lapp/rows/RadioTextGroupRow;Lapp/rows/RadioTextRow;)V", 0, 3),
                onSelectionAction = ReferenceDispatcher(1, this, FiltersViewModel::class.java, "onTabSelected", "onTabSelected(Lapp/rows/TabItemRow;)V", 0, 2),
                summaryFormatter = ViewActionReference(3, this, FiltersViewModel::class.java, "onKeywordsChanged", "onKeywordsChanged(Lapp/rows/TagListItemRow;Ljava/util/List;Ljava/lang/String;)V", 0, 0)
            )
        }

        with(binding.recyclerViewRecyclerView) {
            // With no item animator, rows change without animation. A fixed size lets RecyclerView
            // skip relaying out itself when its items change.
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = filtersAdapter
            addItemDecoration(BottomDividerDecoration(context, 0))
        }

        // True labels the button with the edit action; false or a missing extra labels it with
        // search.
        val editSearchArgs = intent.getBooleanExtra(
            "edit_search_args",
            false
        )

        with(binding.searchActionConfirmButton) {
            setText(
                when (editSearchArgs) {
                    true -> getString(R.string.edit_popover_action)
                    else -> getString(R.string.search_view)
                }
            )

            setOnClickListener(FiltersActivityClickListener(this@FiltersActivity, 0))
        }

        // Collection is tied to the activity's lifecycle and is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch(block = StartCollectingLambda(this, null))

        // Only intents that carry pending_transition_extra, such as those from
        // createFiltersIntent, get a fade. Below API 34 the enter animation is fade_in with no
        // exit animation; from API 34, ActivityTransitions.overrideOpenTransition is called
        // instead.
        if (intent.getBooleanExtra("pending_transition_extra", false)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                overridePendingTransition(R.anim.fade_in, 0)
            } else {
                ActivityTransitions.overrideOpenTransition(this)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes later reads, such as the transition flag checked on
        // close, see the new intent.
        setIntent(intent)
        val filtersViewModel = viewModel
        // A missing location_args extra gives null. That null is stored and applied to the filters
        // state as is before recents are refreshed.
        val location = IntentExtras.getParcelableExtra(getIntent(), "location_args", Location::class.java)
        filtersViewModel.location = location
        filtersViewModel.refreshRecents(filtersViewModel.filtersState.applyLocation(location))
    }

    override fun supportFinishAfterTransition() {
        super.supportFinishAfterTransition()
        // Mirrors the opening: below API 34 fade_out is the exit animation, otherwise
        // ActivityTransitions.overrideCloseTransition is called.
        if (intent.getBooleanExtra("pending_transition_extra", false)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                overridePendingTransition(0, R.anim.fade_out)
            } else {
                ActivityTransitions.overrideCloseTransition(this)
            }
        }
    }

    companion object {
        /**
         * The intent that opens the filters for [location]; [isFromSearchInput] tells the screen it
         * was opened from the search field. Same as [app.math2.createFiltersIntent]: entered from
         * home, on top of the task's copy of the screen, with the fade transition.
         */
        @JvmStatic
        fun createFiltersIntent(
            context: android.content.Context,
            location: Location?,
            isFromSearchInput: Boolean,
        ): Intent = Intent(context, FiltersActivity::class.java)
            .putExtra("location_args", location)
            .putExtra("entry_point", app.analytics2.EntryPoint.Home as android.os.Parcelable)
            .putExtra("is_from_search_input", isFromSearchInput)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra("pending_transition_extra", true)

        /** Same as [createFiltersIntent]. */
        @JvmStatic
        fun createIntent(context: android.content.Context, location: Location?, isFromSearchInput: Boolean): Intent =
            createFiltersIntent(context, location, isFromSearchInput)

        /**
         * Stores the count, then binds the confirm button. Any non-null count, 0 included, goes
         * through CountFormatter.format; for example, 1200 is formatted, while null passes null
         * for both the count and the text.
         */
        @JvmStatic
        fun updateResultsCount(activity: FiltersActivity, count: Int?) {
            activity.resultsCount = count
            ResultsCountBinder.bind(
                activity.binding.searchActionConfirmButton,
                count,
                if (count != null) CountFormatter.format(count) else null
            )
        }
    }
}
