/*
 * Shows a virtual tour page in the web view that WebViewBaseFragment supplies. It exposes a
 * NativeAppCommands bridge to the page's JavaScript and recolours the background, the progress
 * view and, inside a VirtualTourActivity, the status bar. On view creation it looks up a toolbar
 * visibility manager in the parent fragment first, then in the activity. It also restores a
 * fullscreen flag saved in onSaveInstanceState and posts a toolbar runnable with 1 or 0. Several
 * base hooks are overridden to do nothing, return null or return false.
 */
package tour

import android.os.Bundle
import android.view.View
import it.mivenia.android.R
import it.mivenia.android.ad.detail.vtour.presentation.VirtualTourActivity
import ad.media.MediaFragment
import ad.media.ToolbarVisibilityRunnable
import presentation.ToolbarVisibilityManager
import util.ContextUtils
import app.web.WebViewBaseFragment

class VirtualTourFragment : WebViewBaseFragment() {

    /**
     * This is resolved in onViewCreated and stays null when neither the parent fragment nor the
     * activity implements the interface.
     */
    private var visibilityManager: ToolbarVisibilityManager? = null

    private var fullscreenMode = false

    override fun getContentLayout(): Int {
        return DEFAULT_FLAG
    }

    override fun onPauseHook() = Unit

    override fun onDestroyViewHook() = Unit

    override fun setupWebBridge() = with(binding.webview) {
        // WebView exposes the object to page scripts as a global under the name NativeAppCommands.
        addJavascriptInterface(NativeAppCommands(this@VirtualTourFragment), "NativeAppCommands")
    }

    override fun createKeyListener(): View.OnKeyListener? {
        return null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("fullscreen_mode", fullscreenMode)
        // The web view's history and state go into the same bundle as the fullscreen flag.
        binding.webview.saveState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.setBackgroundColor(requireContext().getColor(R.color.cloud))
        binding.progress.setBackgroundColor(requireContext().getColor(R.color.cloud))
        binding.progress.setTextColor(ContextUtils.getColorFromAttr(requireContext(), R.attr.colorOnSecondary))

        visibilityManager = when {
            // The parent fragment wins over the activity when both implement the interface.
            parentFragment is ToolbarVisibilityManager -> parentFragment as ToolbarVisibilityManager
            activity is ToolbarVisibilityManager -> activity as ToolbarVisibilityManager
            else -> null
        }

        // A missing bundle on first creation, or a missing key, reads as false.
        fullscreenMode = savedInstanceState?.getBoolean("fullscreen_mode", false) == true
        if (fullscreenMode) {
            // Only a MediaFragment manager has a toolbar to hide; the flag value is passed as 1.
            (visibilityManager as? MediaFragment)?.run {
                // runOnUiThread runs the runnable at once when called on the UI thread, as
                // onViewCreated is.
                requireActivity().runOnUiThread(
                    ToolbarVisibilityRunnable(this, 1)
                )
            }
        } else {
            // The same runnable, with 0 for the non-fullscreen state.
            (visibilityManager as? MediaFragment)?.run {
                requireActivity().runOnUiThread(
                    ToolbarVisibilityRunnable(this, 0)
                )
            }
        }
    }

    override fun shouldShowToolbar(): Boolean {
        // disable parent fragment toolbar creation
        return false
    }

    override fun setupToolbar() {
        super.setupToolbar()

        // The status bar is recoloured only when the host is VirtualTourActivity, and under any
        // other host it keeps its colour.
        if (activity is VirtualTourActivity) {
            activity?.window?.run {
                statusBarColor = requireContext().getColor(R.color.cloud)
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0

        /** Builds the fragment for the tour page at [url], read back by the web view base. */
        fun newInstance(url: String): VirtualTourFragment {
            val fragment = VirtualTourFragment()
            fragment.arguments = Bundle().apply { putString("webview_url", url) }
            return fragment
        }
    }
}
