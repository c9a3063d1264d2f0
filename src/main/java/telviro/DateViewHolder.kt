package telviro

import androidx.recyclerview.widget.RecyclerView
import controls.DateCheckListener
import app.ui.controls.DayCellView

/**
 * Receives the adapter's own items list, not a copy.
 */
class DateViewHolder(
	val dateView: DayCellView,
	val items: ArrayList<Pair<Any, Boolean>>,
	val onDateCheck: (index: Int, selected: Boolean) -> Unit): RecyclerView.ViewHolder(dateView), DateCheckListener {

	/** The day at [position] was checked ([checked] true) or unchecked: the adapter is told. */
	fun onDateChecked(position: Int, checked: Boolean) = onDateCheck(position, checked)
}
