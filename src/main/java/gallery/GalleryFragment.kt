/*
 * Hosts a gallery view, pushes its position changes into the view model and to the host, and
 * relays screen orientation to listeners. Listeners are taken from the host context or parent
 * fragment in onAttach. The gallery view is wired to them in onViewCreated and unwired in
 * onDestroyView. While the fragment is started, collectWhileStarted runs the view model
 * collection.
 */
package gallery

import it.mivenia.android.R
import adapter.GalleryAdapterView
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import app.note.MultiResultContract
import it.mivenia.android.core.databinding.FragmentAdGalleryBinding
import kotlinx.coroutines.launch

class GalleryFragment :
    androidx.fragment.app.Fragment(R.layout.gallery_fragment),
    OnItemChangeListenerView {

    /**
     * The binding is built from the fragment's view by ViewBindingFactory(2).
     */
    @Suppress("UNCHECKED_CAST")
    val binding: FragmentAdGalleryBinding by viewBinding(
        ViewBindingFactory(2) as (GalleryFragment) -> FragmentAdGalleryBinding,
        ViewBindingFactory.firstNoOp as (FragmentAdGalleryBinding) -> Unit
    )
    val viewModel: GalleryViewModelView by viewModels {
        GalleryViewModelFactory(this)
    }

    var listener: GalleryListener? = null
    var attachedListener: AttachedGalleryEventListener? = null
    val orientationListeners = ArrayList<OnOrientationChangeListener>()

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created.
     */
    val orientationLauncher = registerForActivityResult(MultiResultContract(6)) {
        ActivityController.handleResult(requireContext(), it)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is GalleryListener) listener = context
        if (context is AttachedGalleryEventListener) attachedListener = context
        // When the host handles orientation, the parent fragment is not added as well, so at most
        // one of them is registered per attach.
        if (context is OnOrientationChangeListener) {
            orientationListeners.add(context)
            return
        }

        if (parentFragment is OnOrientationChangeListener) {
            orientationListeners.add(parentFragment as OnOrientationChangeListener)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (requireArguments().getBoolean("is_modal")) {
            binding.backButton.setImageResource(R.drawable.ic_modal_close)
        }
        binding.backButton.setOnClickListener(GalleryClickListener(this, 0))
        binding.actionButton.setOnClickListener(GalleryClickListener(this, 1))

        // Register self as item change listener
        binding.gallery.let { g ->
            if (!g.onItemChangeListeners.contains(this)) {
                g.onItemChangeListeners.add(this)
            }
            if (g.adapter is GalleryAdapterView) {
                // Zoom events reach the host only when the adapter is a GalleryAdapterView.
                listener?.let { g.onItemZoomListeners.add(it) }
            }
        }

        // Scoped to the view lifecycle, so it is cancelled with the view; collection restarts each
        // time the fragment reaches STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            collectWhileStarted(this@GalleryFragment)
        }

        // Sends the starting orientation once, since onConfigurationChanged only fires on later
        // changes.
        dispatchOrientation(resources.configuration)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        dispatchOrientation(newConfig)
    }

    fun dispatchOrientation(configuration: Configuration) {
        binding.gallery.dispatchConfigurationChanged(configuration)
        when (configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> orientationListeners.forEach { it.onEvent(PortraitOrientation) }
            Configuration.ORIENTATION_LANDSCAPE -> orientationListeners.forEach { it.onEvent(LandscapeOrientation) }
        }
    }

    override fun onItemChanged(newPosition: Int, oldPosition: Int) {
        viewModel.currentPositionFlow.value = newPosition
        // The listener takes the old position first, the reverse of this callback's order.
        attachedListener?.onItemMoved(oldPosition, newPosition)
    }

    override fun onDestroyView() {
        binding.gallery.run {
            unregisterOnPageChangeCallback(pageChangeCallback)
            onItemChangeListeners.remove(this@GalleryFragment)
        }
        // Runs before super, so the binding is still reachable.
        listener?.let { binding.gallery.onItemZoomListeners.remove(it) }
        super.onDestroyView()
    }

    override fun onDetach() {
        // onAttach adds without a duplicate check, so clearing here stops a later attach from
        // registering a listener twice.
        orientationListeners.clear()
        super.onDetach()
    }

    companion object : GalleryFragmentFactory()
}
