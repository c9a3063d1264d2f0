/*
 * Builds the licences screen's views in code, using the inflater only for its context. A vertical
 * LinearLayout holds a toolbar and a RecyclerView, each with a generated id. The binding wraps all
 * three, and getRoot returns the layout.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar

/**
 * Views of the open source licences screen: a toolbar above the list of libraries.
 */
class ActivityLicensesBinding(
    private val rootView: LinearLayout,
    @JvmField val toolbar: MaterialToolbar,
    @JvmField val recyclerView: RecyclerView,
) : ArgumentBundle {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityLicensesBinding {
            val context = inflater.context
            val rootView = LinearLayout(context)
            rootView.orientation = LinearLayout.VERTICAL
            val toolbar = MaterialToolbar(context)
            toolbar.id = View.generateViewId()
            val recyclerView = RecyclerView(context)
            recyclerView.id = View.generateViewId()
            rootView.addView(
                toolbar,
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
            // A height of 0 with weight 1 gives the list all the height the toolbar leaves, so the
            // list scrolls inside the screen instead of pushing past its bottom edge.
            rootView.addView(recyclerView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            return ActivityLicensesBinding(rootView, toolbar, recyclerView)
        }
    }
}
