/*
 * Shows a paged video gallery, fills it from GalleryViewModel2 state, and reports page and
 * orientation changes to its hosts. onAttach picks up listeners from the attaching context or the
 * parent fragment, and onDetach clears them. onViewCreated registers the fragment on the gallery
 * and sets the adapter, and onDestroyView unregisters it. Orientation is applied once when the
 * view is created and again on each configuration change.
 */
package gallery.fragment

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.dispatch.LambdaDispatcher
import app.dispatch.ViewModelFactoryProvider
import app.ui.media.GalleryPageCallbacks
import app.ui.media.GalleryPagerAdapter
import bindings.FragmentViewBindings
import gallery.GalleryState
import gallery.GalleryViewModel2
import gallery.LandscapeOrientation
import gallery.OnItemChangeListener
import gallery.OnItemMovedListener
import gallery.PortraitOrientation
import gallery.OnOrientationChangeListener
import it.mivenia.android.R
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class VideoGalleryFragment : Fragment(R.layout.fragment_ad_video_gallery), GalleryPageCallbacks, OnItemChangeListener {

    /**
     * The binding is built by GalleryBindingFactory from the fragment's view, and the no-op
     * factory runs when the binding is torn down.
     */
    private val binding: app.ui.binding.FragmentAdVideoGalleryBinding by FragmentViewBindings.viewBinding(this, GalleryBindingFactory(), GalleryBindingFactory.NO_OP)

    private val viewModel by viewModels<GalleryViewModel2>(
        factoryProducer = ViewModelFactoryProvider(12, this, LambdaDispatcher(this, 27)),
    )

    private var listener: OnItemMovedListener? = null

    /**
     * Each attach adds at most one entry, either the context or the parent fragment, and onDetach
     * empties the list.
     */
    private val orientationListeners: ArrayList<OnOrientationChangeListener> = arrayListOf()

    companion object {}

    /**
     * The new position is stored in the view model so it is kept there. Listeners receive the
     * previous position first, then the new one.
     */
    override fun onItemChanged(position: Int, previousPosition: Int) {
        viewModel.currentPosition.value = position

        listener?.onItemMoved(previousPosition, position)

        binding.gallery.setCounterTransparency(1f)
    }

    /**
     * Orientations other than portrait and landscape, such as undefined, change nothing and notify
     * no one.
     */
    private fun dispatchOrientation(newConfig: Configuration) {
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                binding.gallery.applyPortraitLayout()
                orientationListeners.forEach { it.onEvent(PortraitOrientation) }
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                binding.gallery.applyLandscapeLayout()
                orientationListeners.forEach { it.onEvent(LandscapeOrientation) }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as? OnItemMovedListener)?.let { listener = it }
        // The parent fragment is checked only when the context is not itself an orientation
        // listener.
        if (context is OnOrientationChangeListener) {
            orientationListeners.add(context)
        } else {
            parentFragment.let {
                if (it is OnOrientationChangeListener) {
                    orientationListeners.add(it)
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        dispatchOrientation(newConfig)
    }

    /**
     * The callbacks are removed before super so that the binding is still reachable.
     */
    override fun onDestroyView() {
        binding.gallery.apply {
            removeGalleryItemChangeCallback()
        }
        binding.gallery.onItemChangeListeners.remove(this)
        super.onDestroyView()
    }

    override fun onDetach() {
        // Filled again in onAttach.
        orientationListeners.clear()
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no arguments, the toolbar keeps its layout visibility. With arguments but no
        // "show_toolbar" key, it is shown.
        arguments?.let {
            val show = it.getBoolean("show_toolbar", true)

            binding.toolbar.isVisible = show
        }

        binding.gallery.apply {
            setAdapter(
                GalleryPagerAdapter(
                    fm = childFragmentManager,
                    lifecycle = lifecycle,
                ),
            )
            // The contains check keeps the fragment from being registered twice, which would call
            // onItemChanged twice per page change.
            if (!onItemChangeListeners.contains(this@VideoGalleryFragment)) {
                onItemChangeListeners.add(this@VideoGalleryFragment)
            }
        }
        // The block runs again every time the view reaches STARTED. first() takes only the first
        // GalleryState, so after each stop and start the gallery is reset to the current state.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    val lastState = viewModel.stateFlow.filterIsInstance<GalleryState>().first()
                    binding.gallery.setGalleryItems(
                        lastState.currentPosition,
                        lastState.items,
                        lastState.itemType,
                        lastState.thumbs,
                        lastState.labels,
                    )
                }
            }
        }

        // The current orientation is applied here, because onConfigurationChanged fires only for
        // later changes.
        dispatchOrientation(resources.configuration)
    }

}
