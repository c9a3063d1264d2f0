package app.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.mivenia.android.R

/**
 * Row of an agency's opening hours: the day and, one per line, its opening periods.
 */
class ContactViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    @JvmField
    val labelView: TextView = view.findViewById<TextView>(R.id.schedule_day_label)!!

    @JvmField
    val periodsView: TextView = view.findViewById<TextView>(R.id.schedule_day_periods)!!
}
