package popup

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import java.util.UUID

/**
 * The dialog window of a composer-level popup: it hosts [layout], whose composition draws the
 * popup's content, over the screen of [composeView]. A touch outside it or the back button asks
 * [onDismissRequest] to close it, as its [properties] allow; it never closes by itself.
 */
class PopupHost(
    private var onDismissRequest: (() -> Unit)?,
    private var properties: PopupOptions?,
    private val composeView: View,
    layoutDirection: LayoutDirection,
    density: Density,
    val popupId: UUID,
) : ComponentDialog(composeView.context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar) {

    /** The view the popup's content is composed in. */
    val layout: PopupLayout

    init {
        val window = window ?: throw IllegalStateException("Dialog has no window")
        window.requestFeature(Window.FEATURE_NO_TITLE)
        window.setBackgroundDrawableResource(android.R.color.transparent)
        layout = PopupLayout(context, window)
        layout.clipChildren = false
        layout.elevation = 8f * density.density
        setContentView(layout)
        layout.setViewTreeLifecycleOwner(composeView.findViewTreeLifecycleOwner())
        layout.setViewTreeViewModelStoreOwner(composeView.findViewTreeViewModelStoreOwner())
        layout.setViewTreeSavedStateRegistryOwner(composeView.findViewTreeSavedStateRegistryOwner())
        updateParameters(onDismissRequest, properties, layoutDirection)
        onBackPressedDispatcher.addCallback(this) {
            if (properties?.dismissOnBackPress != false) {
                onDismissRequest?.invoke()
            }
        }
    }

    /** Takes the latest dismiss callback, options and layout direction of the popup. */
    fun updateParameters(onDismissRequest: (() -> Unit)?, properties: PopupOptions?, layoutDirection: LayoutDirection) {
        this.onDismissRequest = onDismissRequest
        this.properties = properties
        setCanceledOnTouchOutside(properties?.dismissOnClickOutside != false)
        layout.layoutDirection = if (layoutDirection == LayoutDirection.Rtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        val width = if (properties?.usePlatformDefaultWidth != false) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
        window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /** Ends the composition of the popup's content. */
    fun disposeComposition() {
        layout.disposeComposition()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val result = super.onTouchEvent(event)
        if (result && properties?.dismissOnClickOutside != false) {
            onDismissRequest?.invoke()
        }
        return result
    }

    /** The popup closes only through its dismiss callback. */
    override fun cancel() {
    }

    /**
     * The view composing the popup's [content] inside its dialog [window]. With [composeOnAttach]
     * its composition is created when it is attached; [parentContext] is the composition it was
     * given as parent.
     */
    class PopupLayout(context: Context, val window: Window) : AbstractComposeView(context) {

        /** The composable content, called with the composer and the changed flags. */
        val content: MutableState<Function2<Composer, Int, Any?>?> = mutableStateOf(null)

        var composeOnAttach: Boolean = false

        override val shouldCreateCompositionOnAttachedToWindow: Boolean
            get() = composeOnAttach

        /** The parent composition set with setParentCompositionContext, if any. */
        val parentContext: CompositionContext?
            get() = parentContextField.get(this) as CompositionContext?

        @Composable
        override fun Content() {
            content.value?.invoke(currentComposer, 0)
        }

        private companion object {
            val parentContextField = AbstractComposeView::class.java.getDeclaredField("parentContext").apply { isAccessible = true }
        }
    }
}
