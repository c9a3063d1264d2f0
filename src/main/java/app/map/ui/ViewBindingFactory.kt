/*
 * Builds the draw-on-map view binding from a fragment's inflated view, as a function object chosen
 * by kind. Kind 0 does nothing and returns Unit. Any other kind looks up each required child in
 * turn and wraps them in FragmentDrawOnMapBinding only when all of them are found. The first
 * missing child stops the search and throws NullPointerException naming that view's resource.
 */
package app.map.ui

import android.gesture.GestureOverlayView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.FragmentDrawOnMapBinding
import com.google.android.material.button.MaterialButton
import it.mivenia.android.R

class ViewBindingFactory(private val kind: Int) : kotlin.jvm.functions.Function1<Any, Any> {
    override fun invoke(value: Any): Any {
        return when (kind) {
            0 -> Unit
            else -> {
                val fragment = value as Fragment
                // requireView throws IllegalStateException when the fragment has no view yet, so
                // this must run after the view is created.
                val view = fragment.requireView()
                // id holds the view that is looked up, so a missing one can be reported
                var id = R.id.view_binding_factory_layout
                val layout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.view_binding_factory_layout)
                if (layout != null) {
                    id = R.id.view_binding_factory_button
                    val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.view_binding_factory_button)
                    if (button != null) {
                        id = R.id.button1
                        val button1 = ViewBindings.findChildViewById<MaterialButton>(view, R.id.button1)
                        if (button1 != null) {
                            id = R.id.button2
                            val button2 = ViewBindings.findChildViewById<MaterialButton>(view, R.id.button2)
                            if (button2 != null) {
                                // The root itself must be a ConstraintLayout; any other root
                                // throws ClassCastException instead of the missing-view error.
                                val root = view as ConstraintLayout
                                id = R.id.view_binding_factory_view_2
                                // This container is only checked for presence and is not passed
                                // into the binding.
                                if (ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.view_binding_factory_view_2) != null) {
                                    id = R.id.gesture_overlay
                                    val gestureOverlay = ViewBindings.findChildViewById<GestureOverlayView>(view, R.id.gesture_overlay)
                                    if (gestureOverlay != null) {
                                        id = R.id.view_binding_factory_hint
                                        val hint = ViewBindings.findChildViewById<TextView>(view, R.id.view_binding_factory_hint)
                                        if (hint != null) {
                                            return FragmentDrawOnMapBinding(root, layout, button, button1, button2, gestureOverlay, hint)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // If, say, button1 is missing, id is still R.id.button1 here, so the message
                // carries that view's resource name.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }

    /**
     * Shared kind-0 instance, whose invoke ignores its argument and returns Unit.
     */
    companion object { val INSTANCE = ViewBindingFactory(0) }
}
