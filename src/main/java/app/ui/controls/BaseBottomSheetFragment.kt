/*
 * Hosts Compose content inside a Material bottom sheet dialog. onCreateDialog builds a
 * MaterialShapeDrawable from the bottom sheet shape style and attaches a show listener.
 * applyShapeToView later copies an existing background's fill, tint, stroke, shape and elevation
 * into that drawable and installs it on the view. onCreateView fills the layout's ComposeView with
 * the subclass's RenderContent. onViewCreated adds behaviorCallback to the sheet behavior and
 * onDestroyView removes it, so the two calls must stay paired.
 */
package app.ui.controls

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.ViewCompat
import callbacks.CallbackDispatcher
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import it.mivenia.android.R

/**
 * A dialog fragment to be used in the bottom part of the screen.
 */
abstract class BaseBottomSheetFragment : BottomSheetDialogFragment(R.layout.fragment_base_bottom_sheet) {

    /**
     * Stays null until onCreateDialog runs, so applyShapeToView must not be called earlier.
     */
    private var shapeDrawable: MaterialShapeDrawable? = null

    /**
     * The same instance is added in onViewCreated and removed in onDestroyView; removal only works
     * because both calls receive this one object.
     */
    internal val behaviorCallback = BottomSheetEventHandler(this, 0)

    /**
     * Subclasses draw the sheet body here; it is called with the current composer from the content
     * set in onCreateView.
     */
    abstract fun RenderContent(composer: Composer)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val theme = ShapeAppearanceModel.builder(
            requireContext(),
            0,
            R.style.shapeappearance_app_bottomsheet
        ).build()

        shapeDrawable = MaterialShapeDrawable(theme)

        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener(DialogShowHandler(this@BaseBottomSheetFragment, 0))
        }
    }

    fun applyShapeToView(view: View) {
        // The cast throws ClassCastException if the view's background is not a
        // MaterialShapeDrawable.
        val source = view.background as MaterialShapeDrawable
        shapeDrawable?.apply {
            initializeElevationOverlay(requireContext())
            fillColor = source.fillColor
            tintList = source.tintList
            strokeColor = source.strokeColor
            shapeAppearanceModel = source.shapeAppearanceModel
            elevation = source.elevation
        }

        view.background = shapeDrawable
    }

    /**
     * Final, so every subclass shows content only through RenderContent; if the inflated layout
     * has no view with id compose, the sheet stays empty.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        view?.let {
            val composeView = it.findViewById<ComposeView>(R.id.compose)
            // The composition is released when the view leaves the window, so it does not outlive
            // the dialog's view.
            composeView?.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            composeView?.setContent {
                RenderContent(currentComposer)
            }
        }
        return view
    }

    final override fun onDestroyView() {
        (dialog as BottomSheetDialog).behavior.removeBottomSheetCallback(behaviorCallback)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // From API 30 window insets go to a listener on the dialog's decor view; older versions
        // fall back to the adjustResize soft input mode so the keyboard resizes the window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            dialog?.window?.decorView?.apply {
                ViewCompat.setOnApplyWindowInsetsListener(this, CallbackDispatcher(this@BaseBottomSheetFragment, 21))
            }
        } else {
            requireDialog().window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        (dialog as BottomSheetDialog).behavior.addBottomSheetCallback(behaviorCallback)
    }
}
