package io.didomi.sdk

import agency.detail.AgencyViewHolder
import agency.ui.AgencyScheduleDetailFragment
import agency.ui2.AgencyScheduleFragment
import android.os.Bundle
import android.view.View
import app.home.sections.TextButtonHolder
import app.model.ScheduleDay
import search4.IconEntry

/**
 * One click listener type serves several views; [kind] selects the handler and fixes what [owner]
 * and [value] must hold, since each branch casts them and a mismatch throws ClassCastException
 * on click.
 */
class P_2(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val value: Any?,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            // A home shortcut: the grid's click handler gets the shortcut's id with the shortcut.
            10 -> {
                val holder = owner as TextButtonHolder
                val entry = value as IconEntry
                holder.listener.invoke(entry.shortcutId to entry)
            }
            // An agency card: the holder's click callback gets the agency model the card shows.
            17 -> {
                val holder = owner as AgencyViewHolder
                holder.agencyClick.invoke(value)
            }
            // Today's opening hours: opens the full week's schedule over the current screen,
            // under the agency name; back closes it again.
            18 -> {
                val fragment = owner as AgencyScheduleFragment
                @Suppress("UNCHECKED_CAST")
                val schedule = value as List<ScheduleDay>
                val detail = AgencyScheduleDetailFragment()
                detail.arguments = Bundle().apply {
                    putString("arg_agency_name", fragment.arguments?.getString("arg_agency_name"))
                    putParcelableArrayList("arg_agency_schedule", ArrayList(schedule))
                }
                fragment.requireActivity().supportFragmentManager.beginTransaction()
                    .add(android.R.id.content, detail)
                    .addToBackStack(null)
                    .commit()
            }
            else -> throw IllegalArgumentException("No click handler of kind $kind")
        }
    }
}
