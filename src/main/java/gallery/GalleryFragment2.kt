package gallery

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import ad.AdInfo
import it.mivenia.android.R
import it.mivenia.android.media.gallery.model.GalleryModel
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import base.BackNavigationState
import databinding.FragmentAdGalleryGridBinding
import it.mivenia.android.media.presentation.MediaActivity
import kotlinx.coroutines.launch
import ad.media.MediaFragment
import provider.LazyOwnerLambda
import sensor.BundleUtils
import viewbinding.FragmentViewBindings
import app.callbacks.ReferenceDispatcher
import app.dispatch.LambdaDispatcher
import app.dispatch.ViewModelFactoryProvider

/**
 * Shows the gallery images in a RecyclerView with a two-column [GridLayoutManager];
 * [GalleryGridSpanLookup] decides how many columns an item takes and
 * [GalleryItemDecoration] spaces the items.
 */
class GalleryFragment2 : Fragment(R.layout.layout_gallery_fragment2) {

    val binding: FragmentAdGalleryGridBinding by FragmentViewBindings.viewBinding(
        this,
        GalleryBindingFactory(3),
        GalleryBindingFactory.INSTANCE,
    )

    private var activity: MediaActivity? = null
    /** The hosting media screen, or null while the fragment is not attached to one. */
    internal var mediaActivity: MediaActivity?
        get() = activity ?: getActivity() as? MediaActivity
        set(value) { activity = value }
    /** The grid's scroll listener; it holds the label a tab click is scrolling to. */
    @Suppress("UNCHECKED_CAST")
    @JvmField internal val spanLookup: Lazy<GalleryScrollListener> = lazy(TabCallbacks(this, 2) as () -> GalleryScrollListener)

    @JvmField internal val gridSpacing = BundleUtils.lazyDimension(this, R.dimen.start_end_spacing)
    @JvmField internal val gridPadding = BundleUtils.lazyDimension(this, R.dimen.dimen4dp)
    /**
     * A tap on an image opens the gallery at that image, through the view model's onImageClick.
     */
    internal val adapter: GalleryGridAdapter by lazy {
        val onImageClick = ReferenceDispatcher(1, galleryViewModel, GalleryViewModel::class.java, "onImageClick", "onImageClick(I)V", 0, 3)
        GalleryGridAdapter(requireContext()) { image -> onImageClick(adapter.items.indexOf(image)) }
    }
    private val lazyItemDecoration by lazy { GalleryItemDecoration(gridSpacing.value, gridPadding.value) }
    /**
     * This lazy lookup is never attached; the layout manager gets a new instance built in
     * onViewCreated.
     */
    private val lazySpanLookup by lazy { GalleryGridSpanLookup(binding.recyclerView) }
    internal val scrollListener by lazy { SelectionMarker(galleryViewModel, adapter) }

    // Store and creation extras are read from an owner that is resolved lazily on first use.
    internal val galleryViewModel: GalleryViewModel by run {
        val factoryProvider = ViewModelFactoryProvider(7, this, LambdaDispatcher(this, 13))
        val backState = BackNavigationState(this, 24)
        val owner = lazy(LazyThreadSafetyMode.NONE, BackNavigationState(backState, 25))
        ViewModelLazy(
            GalleryViewModel::class,
            LazyOwnerLambda(owner, 15),
            factoryProvider,
            LazyOwnerLambda(owner, 16),
        )
    }

    /** Same as [galleryViewModel]. */
    internal val viewModel: GalleryViewModel
        @JvmName("getViewModel")
        get() = galleryViewModel

    override fun onDestroyView() {
        // The decoration is removed because the lazy instance lives as long as the fragment and is
        // added again on each new view.
        binding.recyclerView.g0(lazyItemDecoration)
        // The listeners on the recycler view are cleared so they do not keep the destroyed view's
        // objects alive.
        binding.recyclerView.E0?.clear()
        val parent = parentFragment
        val host = parent as? TabHostParent
        // The scroll listener is detached only when the parent fragment is a TabHostParent, and
        // that parent must also be a MediaFragment or the cast throws.
        if (host != null) {
            val mediaFragment = host as MediaFragment
            mediaFragment.binding.recyclerView.j(scrollListener)
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter
        // With N = 2, a span size of 2 fills the row and a span size of 1 takes half of it.
        val layoutManager = GridLayoutManager(requireContext(), N)
        val spanLookup = GalleryGridSpanLookup(binding.recyclerView)
        layoutManager.spanSizeLookup = spanLookup
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.i(lazyItemDecoration)
        // Tied to the view's lifecycle so collection ends with the view rather than with the
        // fragment.
        viewLifecycleOwner.lifecycleScope.launch(block = GalleryStartedLambda(this))
    }

    companion object {
        private const val N = 2
        @JvmField val companion = this

        /**
         * The grid of [gallery]'s photos of the ad [adInfo]; the arguments carry the keys the
         * grid's view model is built from (the ad, the image urls, their labels and tags).
         */
        fun newInstance(gallery: GalleryModel, adInfo: AdInfo?): GalleryFragment2 =
            GalleryFragment2().apply {
                arguments = bundleOf(
                    "ad_info_arg" to adInfo,
                    "items_args" to ArrayList(gallery.items),
                    "images_labels_args" to ArrayList(gallery.imagesLabels),
                    "images_tags_args" to ArrayList(gallery.imagesTags),
                )
            }
    }
}
