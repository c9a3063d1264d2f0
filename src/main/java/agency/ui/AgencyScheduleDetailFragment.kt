/*
 * Shows an agency's schedule as a list. The toolbar becomes the activity's action bar, and its
 * close icon triggers back navigation. The fragment reads a list of ScheduleDay from its arguments
 * under "arg_agency_schedule" and shows it in a vertical RecyclerView through ImmoAdapter. The
 * binding comes from ScheduleBindingFactory, which searches the fragment's view, so the binding is
 * only usable once the view exists.
 */
package agency.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.ScheduleDay
import binding.viewBinding
import bundle.readParcelableArrayList
import immo.ui.ImmoAdapter
import it.mivenia.android.core.R
import theme.resolveThemeColor

class AgencyScheduleDetailFragment : Fragment(R.layout.fragment_agency_schedule_detail) {

    private val binding by viewBinding(ScheduleBindingFactory()) { }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.apply {
            title = resources.getString(it.mivenia.android.R.string.agency_schedule_title)
            (requireActivity() as AppCompatActivity).setSupportActionBar(this)
            setNavigationIcon(R.drawable.ic_close)
            setNavigationIconTint(requireContext().resolveThemeColor(it.mivenia.android.R.attr.colorControlNormal))
            // Going through the back dispatcher means any registered back callbacks run before the
            // fragment is closed.
            setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        }

        // If there are no arguments or the list reads as null, the RecyclerView gets no layout
        // manager or adapter and stays empty.
        arguments
            ?.let { readParcelableArrayList<ScheduleDay>(it, "arg_agency_schedule", ScheduleDay::class.java) }
            ?.let { schedule ->
                binding.recyclerView.apply {
                    layoutManager = LinearLayoutManager(requireContext())
                    adapter = ImmoAdapter(schedule)
                }
            }
    }
}
