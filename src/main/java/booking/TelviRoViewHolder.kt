package booking

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import controls.DateCheckListener

/**
 * Row of the visit calendar that is told when the date of its day cell is checked or unchecked.
 */
abstract class TelviRoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), DateCheckListener {

    /**
     * The day at [position] was checked ([checked] true) or unchecked.
     */
    abstract fun onDateChecked(position: Int, checked: Boolean)
}
