package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.google.android.material.appbar.MaterialToolbar

/**
 * Views of the tabs screen: a toolbar above the container the tab content is shown in.
 */
class ActivityTabsBinding(
    private val rootView: LinearLayout,
    @JvmField val toolbar: MaterialToolbar,
    @JvmField val container: FrameLayout,
) : ArgumentBundle {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityTabsBinding {
            val context = inflater.context
            val rootView = LinearLayout(context)
            rootView.orientation = LinearLayout.VERTICAL
            val toolbar = MaterialToolbar(context)
            toolbar.id = View.generateViewId()
            val container = FrameLayout(context)
            container.id = View.generateViewId()
            rootView.addView(
                toolbar,
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
            rootView.addView(container, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            return ActivityTabsBinding(rootView, toolbar, container)
        }
    }
}
