/*
 * Shows a back-arrow toolbar and a tab bar with one icon tab per credential item passed in the
 * fragment's arguments, and records the user's tab choice. onCreate must run before onViewCreated,
 * because the tabs are built from the items and ad info read there. Choosing a tab writes its
 * index to a local flow and writes its index and item type to the view model, which is shared with
 * the hosting activity. Orientation events recolor the tab bar. While the fragment is resumed, it
 * closes the hosting activity once the view model's state reports isFinishing.
 */
package ad.media

import ad.AdInfo
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.map.input.DeferredAction
import colors.themeBackgroundColor
import com.google.android.material.tabs.TabLayout
import auth.credential.Credential
import extensions.colorFromAttr
import extensions.drawable
import gallery.LandscapeOrientation
import gallery.OnGalleryEventListener
import gallery.OnItemMovedListener
import gallery.PortraitOrientation
import gallery.TabHostParent
import it.mivenia.android.core.R
import it.mivenia.android.core.databinding.FragmentMediaBinding
import it.mivenia.android.media.presentation.MediaActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import main.MainScreen
import orientation.Gutter
import resources.dimen
import sensor.readParcelable
import sensor.readParcelableArrayList
import viewbinding.viewBinding

class MediaFragment : Fragment(R.layout.fragment_media), MainScreen, OnGalleryEventListener, TabHostParent {
    /**
     * The bind lambda calls requireView(), so the binding can be read only while the fragment has
     * a view.
     */
    val binding by viewBinding(this, { fragment -> FragmentMediaBinding.bind(fragment.requireView()) }, {})
    /**
     * Scoped to the hosting activity, so every fragment of that activity reads and writes the same
     * selectedTab and uiState.
     */
    internal val viewModel: MediaViewModel by activityViewModels()
    /**
     * Set in onCreate from the "items" argument. Reading it earlier throws.
     */
    lateinit var items: ArrayList<Credential>
    lateinit var adInfo: AdInfo

    /**
     * Runs on the main thread. Its pending callbacks are dropped in onDestroyView.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val horizontalPadding by dimen(R.dimen.itemGap)

    /**
     * Index of the last tab the user selected. It starts at 0 and is written only by the tab
     * listener below.
     */
    private val selectedPosition = MutableStateFlow(0)

    /** The number of label tabs of the photo grid, as it changes. */
    internal val positionFlow: Flow<Int>
        get() = tabCount
    /** Number of label tabs the gallery grid last put in the tab bar. */
    val tabCount = MutableStateFlow(0)
    /**
     * Built on first read only. The value DeferredAction returns is cast to a Flow without a
     * check.
     */
    internal val gutter: Lazy<Flow<Any?>> = lazy { DeferredAction(this, 8).invoke() as Flow<Any?> }

    private var activity: MediaActivity? = null

    // Told when the user moves from one gallery item to another; set by the hosting activity.
    var onItemMovedListener: OnItemMovedListener? = null

    /** The hosting media activity, as the gallery pages tell it of each move: [onItemMovedListener]. */
    val mediaActivity: MediaActivity?
        get() = onItemMovedListener as? MediaActivity

    /**
     * The color is read on the calling thread and applied through runOnUiThread, so events may
     * arrive from any thread. Portrait uses the theme background and landscape uses the
     * selected-tab color resource.
     */
    override fun onEvent(event: Gutter) {
        when (event) {
            PortraitOrientation -> {
                val originalTabBgColor = requireContext().themeBackgroundColor()
                requireActivity().runOnUiThread {
                    binding.tabs.setBackgroundColor(originalTabBgColor)
                }
            }
            LandscapeOrientation -> {
                val originalTabBgColor = requireContext().getColor(R.color.media_gallery_tab_bg_color_selected)
                requireActivity().runOnUiThread {
                    binding.tabs.setBackgroundColor(originalTabBgColor)
                }
            }
        }
    }

    /**
     * Both arguments are required. A missing or unreadable "items" or "adInfo" throws
     * IllegalArgumentException, so the fragment never reaches view creation without them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        items = arguments?.readParcelableArrayList("items", Credential::class.java) ?: throw IllegalArgumentException("Invalid data passed to MediaActivity")

        adInfo = arguments?.readParcelable("adInfo", AdInfo::class.java) ?: throw IllegalArgumentException("Invalid adInfo passed to MediaActivity")
    }

    override fun onDestroyView() {
        // Pending callbacks are cleared before the view goes away, so no posted runnable touches a
        // destroyed view.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.apply {
            setNavigationIcon(R.drawable.ic_arrow_back)
            setNavigationIconTint(requireContext().colorFromAttr(R.attr.iconsColor))
            setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        }

        binding.tabs.apply {
            // Tabs are added in item order, so a tab's position is also its index into items. If
            // the context is null, the tab gets no icon.
            items.forEach { item ->
                val tab = newTab()
                addTab(tab)
                tab.setIcon(this@MediaFragment.context?.drawable(item.icon))
            }
        }

        binding.tabs.apply {
            isHorizontalScrollBarEnabled = true
            // TabLayout selects the first tab as it is added, which happens before this listener
            // exists. That first selection is therefore not reported, and selectedTab keeps the
            // value the view model was built with until the user taps a tab.
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    selectedPosition.value = tab.position
                    // For example, tapping the third tab stores position 2 and the type of
                    // items[2].
                    viewModel.selectedTab.value = SelectedTabUiState(tab.position, items[tab.position].type)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        }

        // Only the first child of mediaTabLayout gets itemGap padding at its start and end. Its
        // top and bottom padding are left unchanged.
        binding.mediaTabLayout.getChildAt(0).apply {
            setPaddingRelative(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)
        }

        // Launched in the view's scope, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { RepeatOnCreatedObserveLambda(this@MediaFragment) }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops on pause and starts again on resume. Since uiState is a StateFlow,
            // each restart first receives the current value again.
            this@MediaFragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch { viewModel.uiStateFlow.collect { uiState ->
                    if (uiState.isFinishing) {
                        (requireContext() as? Activity)?.finish()
                    }
                }}
            }
        }
    }
}
