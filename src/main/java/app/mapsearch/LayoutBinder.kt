/*
 * Builds a FragmentMapSearchBinding from a fragment's already-inflated root view by looking up
 * each required child view in turn. If any of them is absent, it throws. The binder keeps the ID
 * it is currently looking for in a mutable variable, so the error message names the first view
 * that is missing. ON_VIEW_DESTROYED is an empty callback with nothing to release.
 */
package app.mapsearch

import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.binding.FragmentMapSearchBinding
import it.mivenia.android.core.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton

// Nothing to release when the binding's view goes away
internal val ON_VIEW_DESTROYED: (ViewBinding) -> Unit = {}

/**
 * Calls requireView, so it only works while the fragment has a view. Each nested check sets id
 * before its lookup, and the first null result falls through to the throw below with that id. For
 * example, if button_zoom_in is missing, id holds R.id.button_zoom_in when control reaches the
 * throw.
 */
internal val LAYOUT_BINDER: (Fragment) -> FragmentMapSearchBinding = binder@{ fragment ->
    val rootView = fragment.requireView()
    var id = R.id.button_filter
    val buttonFiltersList = ViewBindings.findChildViewById<MaterialButton>(rootView, R.id.button_filter)
    if (buttonFiltersList != null) {
        id = R.id.filter_list
        val filterList = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.filter_list)
        if (filterList != null) {
            id = R.id.loader
            val loader = ViewBindings.findChildViewById<ContentLoadingProgressBar>(rootView, R.id.loader)
            if (loader != null) {
                id = R.id.button_zoom_in
                val buttonZoomIn = ViewBindings.findChildViewById<FloatingActionButton>(rootView, R.id.button_zoom_in)
                if (buttonZoomIn != null) {
                    id = R.id.button_zoom_out
                    val buttonZoomOut = ViewBindings.findChildViewById<FloatingActionButton>(rootView, R.id.button_zoom_out)
                    if (buttonZoomOut != null) {
                        id = R.id.map_array
                        // The map container is only checked for presence; it is not passed into
                        // the binding.
                        if (ViewBindings.findChildViewById<FragmentContainerView>(rootView, R.id.map_array) != null) {
                            // The root itself is cast to MotionLayout, which throws
                            // ClassCastException if it is another type. That one view fills both
                            // the root slot and the motion-layout slot of the binding.
                            val fragmentMapSearchMotionLayout = rootView as MotionLayout
                            id = R.id.textView_full_user_location
                            val textViewFullUserLocation =
                                ViewBindings.findChildViewById<TextView>(rootView, R.id.textView_full_user_location)
                            if (textViewFullUserLocation != null) {
                                return@binder FragmentMapSearchBinding(
                                    fragmentMapSearchMotionLayout,
                                    buttonFiltersList,
                                    filterList,
                                    loader,
                                    buttonZoomIn,
                                    buttonZoomOut,
                                    fragmentMapSearchMotionLayout,
                                    textViewFullUserLocation
                                )
                            }
                        }
                    }
                }
            }
        }
    }
    // Turns the id of the first missing view into its full resource name for the exception
    // message.
    val resourceName = rootView.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: $resourceName")
}
