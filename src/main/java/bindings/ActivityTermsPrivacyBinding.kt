/*
 * Builds the terms and privacy views in code; the inflater supplies only the context. A vertical
 * LinearLayout stacks a toolbar sized to its content over a ListView. Both children get ids
 * generated at runtime, so code reaches them through the binding's fields.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ListView
import com.google.android.material.appbar.MaterialToolbar

/**
 * Views of the terms and privacy screen: a toolbar above the list of documents.
 */
class ActivityTermsPrivacyBinding(
    private val rootView: LinearLayout,
    @JvmField val toolbar: MaterialToolbar,
    @JvmField val listView: ListView,
) : ArgumentBundle {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityTermsPrivacyBinding {
            val context = inflater.context
            val rootView = LinearLayout(context)
            rootView.orientation = LinearLayout.VERTICAL
            val toolbar = MaterialToolbar(context)
            toolbar.id = View.generateViewId()
            val listView = ListView(context)
            listView.id = View.generateViewId()
            rootView.addView(
                toolbar,
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
            // A zero height with weight 1 stretches the list over the space below the toolbar;
            // without the weight the list would measure to its full content and overflow.
            rootView.addView(listView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            return ActivityTermsPrivacyBinding(rootView, toolbar, listView)
        }
    }
}
