package app.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.floatingactionbutton.FloatingActionButton
import it.mivenia.android.R

/**
 * Views of the saved-search part of a search card (item_saved_search_card): the filter pills, the
 * action button, and the alert, eligibility and new-ads rows with their labels.
 */
class SavedSearchCardBinding(
    private val rootView: LinearLayout,
    val pillsView: SearchPillsView,
    val actionFab: FloatingActionButton,
    val alertsDivider: View,
    val alertContainer: LinearLayout,
    val alertLabel: TextView,
    val eligibilityContainer: LinearLayout,
    val eligibilityLabel: TextView,
    val eligibilityIcon: ImageView,
    val newAdsContainer: LinearLayout,
    val newAdsLabel: TextView,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        /** Inflates the saved-search part into [parent], attaching it when [attachToParent] is set. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SavedSearchCardBinding {
            val root = inflater.inflate(R.layout.item_saved_search_card, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /** Binds the views of the inflated part; a missing view fails with its id. */
        @JvmStatic
        fun bind(rootView: View): SavedSearchCardBinding {
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return SavedSearchCardBinding(
                rootView as LinearLayout,
                required(R.id.pillsView),
                required(R.id.actionFab),
                required(R.id.alertsDivider),
                required(R.id.alertContainer),
                required(R.id.alertLabel),
                required(R.id.eligibilityContainer),
                required(R.id.eligibilityLabel),
                required(R.id.eligibilityIcon),
                required(R.id.newAdsContainer),
                required(R.id.newAdsLabel),
            )
        }
    }
}
