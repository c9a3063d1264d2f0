/*
 * Passes each value change of a time-slot view to the adapter's callback, using
 * bindingAdapterPosition as read at the moment of the change.
 */
package telviro

import androidx.recyclerview.widget.RecyclerView
import app.widget2.CheckableView
import app.widget2.ValueChangeListener

class TimeSlotViewHolder(val timeSlotView: CheckableView, val items: ArrayList<Pair<Any, Boolean>>, val onTimeSlotCheck: (index: Int, selected: Boolean) -> Unit): RecyclerView.ViewHolder(timeSlotView), ValueChangeListener {
	override fun onValueChanged(v: CheckableView, value: Boolean) {
		onTimeSlotCheck(bindingAdapterPosition, value)
	}
}
