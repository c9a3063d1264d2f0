/*
 * Shows a list of ads under an expanded, non-draggable bottom sheet header, with a filter fab, an
 * add-to-collection fab and, for list type 1, a map child fragment. The activity launchers are
 * registered as the fragment is constructed, fragment result listeners and the adapter are set up
 * once in onCreate, and the views are wired in onViewCreated. State from AdsListViewModel2 is
 * collected by ViewStateCollector only while the view exists. The adapter outlives view
 * recreation, so its data observer is registered in onViewCreated and removed in onDestroyView.
 * For list type 1, a scroll listener is added in onStart and removed in onStop.
 */
package ads.list

import android.content.Context
import android.os.Bundle
import android.transition.Fade
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.advertiser.AdvertiserEvents
import app.advertiser.ContactAgencyInput
import app.advertiser.ContactAgencyNavigator
import app.analytics2.EntryPoint
import app.callbacks.LayoutChangeListener
import app.callbacks2.ScrollListener
import app.common.CommonUtils
import app.concurrency.ActivityNavigator
import app.credentials.ProviderLambda
import app.listing.map.RenveLioMapFragment
import app.main.HomeCallbacks
import app.main.ListCallbacks
import app.note.MultiResultContract
import app.ui.controls.BottomSheetEventHandler
import app.ui.controls.ButtonSlideListener
import app.ui.controls.FabSlideListener
import it.mivenia.android.R
import telviro.TelviRoResultInput
import colors.ColorUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import contact.ContactArguments
import dialogs.ProgressDialog
import drawables.DrawableUtils
import extensions.FragmentExtensions
import it.mivenia.android.ad.telviro.presentation.TelviRoActivity
import it.mivenia.android.core.databinding.FragmentAdsListBinding
import it.mivenia.android.utils.LockableBottomSheetBehavior
import kotlinx.coroutines.launch
import location.Location
import results.FragmentResultHelper
import search2.ActionLambda
import sensor.BundleUtils
import ui.lifecycle.AdapterObserver
import viewbinding.FragmentViewBindings

/**
 * Implements AdvertiserEvents by launching activities through the result launchers declared below,
 * so the callbacks need the fragment to be attached to an activity.
 */
class AdsListFragment : Fragment(R.layout.fragment_ads_list), AdvertiserEvents {

    /**
     * View binding obtained through the FragmentViewBindings delegate; the view-related members
     * below read the views through this property on each access.
     */
    val binding: FragmentAdsListBinding by FragmentViewBindings.viewBinding(
        this,
        ViewBindingFactory(3),
        ViewBindingFactory.ViewBindingNoop,
    )

    /**
     * Gives other classes in the module the same binding instance as the property.
     */
    internal fun requireBinding(): FragmentAdsListBinding = binding

    private val dimensionDelegate = FragmentExtensions.dim(this, R.dimen.dimension_delegate)

    /**
     * The launchers are property initializers, so they are registered while the fragment is
     * constructed; AndroidX requires registerForActivityResult to be called before the fragment is
     * created. Each launcher pairs its own contract with its own AdsListCallback.
     */
    val adPickerLauncher =
        registerForActivityResult(MultiResultContract(9), AdsListCallback(this, 2))
    val singlePickerLauncher =
        registerForActivityResult(MultiResultContract(19), AdsListCallback(this, 3))
    val sortLauncher =
        registerForActivityResult(MultiResultContract(0), AdsListCallback(this, 4))
    val telviRoLauncher =
        registerForActivityResult(MultiResultContract(28), AdsListCallback(this, 5))

    /**
     * Added to the bottom sheet behavior in onViewCreated.
     */
    val sheetCallback = BottomSheetEventHandler(this, 1)

    /**
     * Scoped to this fragment and built by the given factory on first access, so it survives view
     * recreation.
     */
    val viewModel: AdsListViewModel2 by viewModels(
        factoryProducer = app.dispatch.ViewModelFactoryProvider(21, this, AdsListFunction(this, 0)),
    )

    /** Opens what a click on an ad of the list leads to, in the fragment's context. */
    val adItemClickDelegate: AdItemClickDelegate
        get() = AdItemClickDelegate(requireContext())

    /**
     * Set in onAttach; stays null when the host activity does not implement ListCallbacks, and
     * secondListener likewise for HomeCallbacks.
     */
    var listener: ListCallbacks? = null
    var secondListener: HomeCallbacks? = null

    /**
     * Non-null only between onStart and onStop, and only for list type 1.
     */
    var scrollListener: ScrollListener? = null

    var selectedId: Int? = null

    var controller: AdsListController? = null

    /**
     * Created once in onCreate and kept across view recreation, unlike the views that display it.
     */
    lateinit var adAdapter: AdAdapter
    /**
     * The data observer registered on the adapter for the current view; null when no view exists.
     */
    private var adapterObserver: AdapterObserver? = null
    lateinit var presenter: ContactAgencyNavigator
    lateinit var dialog: ProgressDialog
    lateinit var pickerDialog: ProgressDialog
    lateinit var bottomSheetBehavior: LockableBottomSheetBehavior<out View>

    /**
     * Applied as the list's top padding in onViewCreated; it is 0 unless it is changed before
     * then.
     */
    var listPaddingTop = 0

    /** The removal or restore of an ad still waiting to be applied; null when there is none. */
    var pickerState: AdsBaseState? = null

    /**
     * Looked up through the binding on each access, so it fails when no view exists.
     */
    val adsRecyclerView: RecyclerView
        get() = binding.advListNew.calbeFenAdsList.getAdsView()

    val args: AdsListArgs
        get() {
            // Throws IllegalStateException when the fragment has no arguments.
            val bundle = requireArguments()
            val parcelable: AdsListArgs? =
                BundleUtils.getParcelableCompat(bundle, "key_args", AdsListArgs::class.java)
            // The arguments must hold AdsListArgs under "key_args"; otherwise this throws
            // NullPointerException.
            return parcelable!!
        }

    fun showSelectCollectionDialog(entryPoint: EntryPoint) {
        // Null when no collection is current; the null id is still passed to the dialog.
        val collectionId = viewModel.currentCollection.value?.id
        val selectFragment = SelectAdsCollectionFragment()
        selectFragment.arguments = FragmentExtensions.bundleOf(
            Pair("actual_ads_collection_args", collectionId),
            Pair("entry_point_args", entryPoint),
        )
        // Shown through the parent fragment manager, not this fragment's child manager.
        selectFragment.show(parentFragmentManager, "SelectAdsCollectionFragment")
    }

    override fun onOpenDetail(args: model.ContactItem) {
        // Only a ContactArguments can be passed here; any other ContactItem throws
        // ClassCastException.
        val input = ContactAgencyInput(args as ContactArguments)
        val activity = requireActivity()
        ActivityNavigator.launch(singlePickerLauncher, input, activity)
    }

    override fun onOpenMap(state: Location) {}

    override fun onOpenLink(args: model.ContactItem) {
        val context = requireContext()
        // Builds the intent from the current context, which must be attached, and launches it
        // through telviRoLauncher.
        val intent = CommonUtils.createTelviRoIntent(context, args as ContactArguments)
        val input = TelviRoResultInput(intent)
        val activity = requireActivity()
        ActivityNavigator.launch(telviRoLauncher, input, activity)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast, so each listener is null when the host does not implement its interface.
        listener = context as? ListCallbacks
        secondListener = context as? HomeCallbacks
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val safeContext = requireContext()
        // Both dialogs are built once here and reused for the fragment's whole life.
        dialog = ProgressDialog(safeContext, false)
        pickerDialog = ProgressDialog(safeContext, false)

        presenter = ContactAgencyNavigator(this, app.analytics2.SearchAnalyticsTracker.instance)

        // Registered in onCreate and tied to this fragment's lifecycle, so each key has one
        // handler per fragment instance; registering the same key again would replace its handler.
        FragmentResultHelper.setResultListener(this, "single_picker_dialog_request_key", AdsListHandler(this, 5))
        FragmentResultHelper.setResultListener(this, "key_sort_order", AdsListHandler(this, 6))
        FragmentResultHelper.setResultListener(
            this, "add_or_remove_from_collection_request_key", AdsListHandler(this, 7),
        )
        FragmentResultHelper.setResultListener(this, "key_select_ads_collection", AdsListHandler(this, 8))
        FragmentResultHelper.setResultListener(this, "key_created_ads_collection", AdsListHandler(this, 4))

        // Registered on the child fragment manager, so only results set by child fragments, such
        // as the map fragment added in onViewCreated, reach this callback.
        childFragmentManager.setFragmentResultListener(
            "ad_list_map_request_key", this, AdsListCallback(this, 1),
        )

        // The flag passed to the adapter is true when the ads_in_row resource is greater than 1;
        // for example, 2 gives true and 1 gives false.
        val adsInRow = resources.getInteger(R.integer.ads_in_row)
        adAdapter =
            AdAdapter(
                AdLoadMode.APPEND,
                adsInRow > 1,
                true,
                0,
                dimensionDelegate.value,
                2,
                ActionLambda(this, 3),
                AdsListHandler(this, 0),
                AdsListHandler(this, 1),
                AdsListHandler(this, 2),
                null,
                AdsListHandler(this, 3),
                AdsListFunction(this, 1),
                AdsListFunction(this, 2),
                AdsListFunction(this, 3),
                AdsListFunction(this, 4),
                null,
                null,
                false,
                null,
            )
    }

    override fun onStart() {
        super.onStart()
        // The null check stops a second listener from being added if onStart runs again without a
        // matching onStop.
        if (args.adsListType == 1 && scrollListener == null) {
            val listener = ScrollListener(this, 1)
            adsRecyclerView.viewTreeObserver.addOnScrollChangedListener(listener)
            scrollListener = listener
        }
    }

    override fun onStop() {
        // The listener is copied to a local first, so the null check and the removal act on the
        // same value.
        val listener = scrollListener
        if (listener != null) {
            adsRecyclerView.viewTreeObserver.removeOnScrollChangedListener(listener)
        }
        // Cleared so that the next onStart adds a fresh listener.
        scrollListener = null
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbarContainer.addOnLayoutChangeListener(LayoutChangeListener(this, 2))
        val recyclerView: View = adsRecyclerView
        // Keeps the left, right and bottom padding and replaces only the top with listPaddingTop.
        recyclerView.setPadding(
            recyclerView.paddingLeft,
            listPaddingTop,
            recyclerView.paddingRight,
            recyclerView.paddingBottom,
        )

        // Throws ClassCastException unless the header's layout behavior is a
        // LockableBottomSheetBehavior.
        val behavior =
            BottomSheetBehavior.from(binding.advListNew.advListNewHeader) as LockableBottomSheetBehavior<out View>
        bottomSheetBehavior = behavior
        // With dragging and hiding off, a peek height of 0 and collapsing skipped, the sheet stays
        // expanded and the user cannot move it.
        behavior.isDraggable = false
        behavior.addBottomSheetCallback(sheetCallback)
        behavior.isHideable = false
        behavior.peekHeight = 0
        behavior.isFitToContents = true
        behavior.skipCollapsed = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        binding.advListNew.calbeFenAdsList.getMapButton().setOnClickListener(AdsListClickListener(this, 0))
        binding.advListNew.calbeFenAdsList.getDeleteCollectionButton()
            .setOnClickListener(AdsListClickListener(this, 2))
        // The title over the list opens the sheet that picks the collection shown.
        binding.advListNew.calbeFenAdsList.getCollectionTitleLayout().setOnClickListener { viewModel.onCollectionTitleClick() }

        val filterFab = binding.filterFab
        filterFab.setExtendMotionSpecResource(R.animator.ads_list_fragment_motion)
        filterFab.setShrinkMotionSpecResource(R.animator.ads_list_fragment_motion_2)
        filterFab.attachToRecyclerView(adsRecyclerView)
        // Sets the fab's text and icon before its click listener is attached.
        setupFilterButton()
        filterFab.setOnClickListener(AdsListClickListener(this, 1))

        val addToCollection = binding.addToCollection
        addToCollection.setExtendMotionSpecResource(R.animator.ads_list_fragment_motion_3)
        addToCollection.setShrinkMotionSpecResource(R.animator.ads_list_fragment_motion_4)
        addToCollection.attachToRecyclerView(adsRecyclerView)
        val wrapper = binding.addToCollectionWrapper
        // The wrapper chip follows the fab while it shrinks and extends
        val fabSlideListener = FabSlideListener(
            addToCollection,
            wrapper,
            addToCollection.startOffsetPercent,
            addToCollection.endOffsetPercent,
        )
        addToCollection.shrinkListeners.add(fabSlideListener)
        addToCollection.addOnShrinkAnimationListener(fabSlideListener)
        val buttonSlideListener = ButtonSlideListener(
            wrapper,
            addToCollection.startOffsetPercent,
            addToCollection.alphaEndPercent,
        )
        addToCollection.extendListeners.add(buttonSlideListener)
        addToCollection.addOnExtendAnimationListener(buttonSlideListener)

        // Reads args once here, because the property getter reparses the bundle on every access.
        val args = args
        val mapFragment =
            childFragmentManager.findFragmentByTag("RenveLioMapFragment") as? RenveLioMapFragment
        // The tag lookup prevents a second map fragment after recreation, when the child fragment
        // manager has already restored the first one.
        if (args.adsListType == 1 && mapFragment == null) {
            // allowStateLoss lets the commit go through even after the state has been saved; the
            // map fragment can then be lost if the state is restored.
            childFragmentManager.commit(allowStateLoss = true) {
                setReorderingAllowed(true)
                reenterTransition = Fade().addTarget(binding.advListCollectionHeader)
                add(R.id.ads_list_fragment_view, RenveLioMapFragment.newInstance(), "RenveLioMapFragment")
            }
        }

        binding.searchBar.setOnFilterClickListener(AdsListFunction(this, 5))

        val adListView = binding.advListNew.calbeFenAdsList
        // The same adapter is attached to each new view, so items loaded before recreation remain.
        adListView.setAdapter(adAdapter)
        adListView.setOnLoadMoreAdsListener(AdsListCallback(this, 0))

        // Stored so that onDestroyView can unregister it; otherwise each recreated view would add
        // another observer to the long-lived adapter.
        val observer = AdapterObserver(this, 1)
        adAdapter.registerAdapterDataObserver(observer)
        adapterObserver = observer
        // Launched in the view lifecycle's scope, so the collection is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = ViewStateCollector(this, null))
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Aligns the wrapper with the fab's current horizontal offset once the restored view state
        // has been applied.
        binding.addToCollectionWrapper.translationX = binding.addToCollection.translationX
    }

    override fun onDestroyView() {
        // Unregistering before super.onDestroyView ensures the observer is removed while the
        // adapter and the observer are both still referenced.
        adapterObserver?.let { adAdapter.unregisterAdapterDataObserver(it) }
        adapterObserver = null
        super.onDestroyView()
    }

    /**
     * Height covered by the list name and the toolbar container above the ads.
     */
    fun headerHeight(): Int {
        val adListView = binding.advListNew.calbeFenAdsList
        val layoutParams = adListView.getAdsListName().layoutParams
        val params = layoutParams as? ViewGroup.MarginLayoutParams
        // The name's top is its top margin, or 0 when the params are not margin params, plus its
        // y. For example, a margin of 8 and a y of 20 give 28; a height of 40 gives a bottom of
        // 68; a 56 toolbar container then gives 124.
        val nameTop = (params?.topMargin ?: 0) + adListView.getAdsListName().y.toInt()
        val nameBottom = adListView.getAdsListName().height + nameTop
        return binding.toolbarContainer.height + nameBottom
    }

    fun setupFilterButton() {
        val filterFab = binding.filterFab
        filterFab.text = getString(R.string.map)
        val context = requireContext()
        // The icon tint is taken from the fragment, then applied to the drawable before the
        // drawable is set on the fab.
        val tint = ColorUtils.iconTint(this)
        filterFab.icon = DrawableUtils.tint(DrawableUtils.getDrawable(context, R.drawable.ads_list_fragment_icon), tint)
    }

    companion object
}
