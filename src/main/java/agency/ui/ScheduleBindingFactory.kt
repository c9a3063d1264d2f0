/*
 * Builds the schedule fragment's binding by searching the fragment's view tree for the recycler
 * view, then the header, then the toolbar, and returns as soon as all three are found. The root
 * view is cast to LinearLayout. If any lookup returns null, it throws NullPointerException naming
 * the id that was not found.
 */
package agency.ui

import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.common.CommonUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import it.mivenia.android.core.R
import it.mivenia.android.core.databinding.FragmentAgencyScheduleDetailBinding

class ScheduleBindingFactory : (Fragment) -> FragmentAgencyScheduleDetailBinding {
    override fun invoke(fragment: Fragment): FragmentAgencyScheduleDetailBinding {
        val view = fragment.requireView()
        // Id of the first required view that could not be found, reported in the exception
        var missingId = R.id.recycler_view
        CommonUtils.findViewInChildren<RecyclerView>(view, R.id.recycler_view)?.let { recyclerView ->
            missingId = R.id.header
            // The header is only checked for presence and is not passed to the binding.
            CommonUtils.findViewInChildren<AppBarLayout>(view, R.id.header)?.let {
                missingId = R.id.toolbar
                CommonUtils.findViewInChildren<MaterialToolbar>(view, R.id.toolbar)?.let { toolbar ->
                    return FragmentAgencyScheduleDetailBinding(view as LinearLayout, recyclerView, toolbar)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
