/*
 * Shows the agency name and today's opening periods from a ScheduleDay list in the arguments. It
 * makes the schedule area clickable, and the click listener receives the whole list.
 */
package agency.ui2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.util3.AppUtils
import app.ui.binding.AgencyScheduleBinding
import fragmentbinding.FragmentViewBindings
import io.didomi.sdk.P_2
import app.model.ScheduleDay
import it.mivenia.android.R

class AgencyScheduleFragment : Fragment(R.layout.fragment_agency_schedule) {

        val binding: AgencyScheduleBinding by FragmentViewBindings.viewBinding(this, ViewBindingFactory(6), ViewBindingFactory.scheduleFactory)

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            val args = arguments
            binding.nameText.text = args?.getString("arg_agency_name")
            val schedule = args?.let {
                AppUtils.readParcelableArrayList(it, "arg_agency_schedule", ScheduleDay::class.java)
            }
            // With no schedule, or no day flagged isToday, the method returns here. The name is
            // already set, but today's label, the hours and the click listener stay unset.
            val today = schedule?.find { it.isToday } ?: return
            binding.todayLabel.text = resources.getString(R.string.today)
            // Each period goes on its own line, so two periods give two lines. An empty period
            // list leaves the hours blank.
            binding.todayHours.text = today.periods.joinToString("\n")
            binding.scheduleLayout.setOnClickListener(P_2(18, this, schedule))
        }

        companion object

}
