/*
 * Feeds a RecyclerView with either booking dates or time slots, chosen once by the constructor's
 * viewType, with each item paired with a checked flag. submitItems replaces the list with every
 * flag cleared. updateCheckedState flips only the flags that differ and refreshes those rows. Both
 * holder kinds receive this items list and report checks through listener.
 */
package telviro

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import booking.BookingDate
import booking.TimeSlot
import app.ui.controls.DayCellView
import app.widget2.CheckableView
import it.mivenia.android.R

class TelviRoAdapter(private val listener: (index: Int, selected: Boolean) -> Unit, private val viewType: Int): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	private val items = arrayListOf<Pair<Any, Boolean>>()

	fun submitItems(newItems: List<Any>){
		items.clear()
		items.addAll(newItems.map { Pair(it, false) })
		notifyDataSetChanged()
	}


	/**
	 * Items are matched through contains, so by equals, and any checked item absent from
	 * checkedItems becomes unchecked.
	 */
	fun updateCheckedState(checkedItems: List<Any?>) {
		val changedIndices = mutableListOf<Int>()

		// Iterate over items with index
		items.forEachIndexed { index, (item, isChecked) ->
			// Check if the state needs to change
			if (!isChecked && checkedItems.contains(item)) {
				// If the item is now checked, update the state
				changedIndices.add(index)
				items[index] = Pair(item, true)
			} else if (isChecked && !checkedItems.contains(item)) {
				// If the item is no longer checked, update the state
				changedIndices.add(index)
				items[index] = Pair(item, false)
			}
		}

		// Notify only changed items
		changedIndices.forEach { index ->
			notifyItemChanged(index)
		}
	}
	override fun getItemCount(): Int {
		return items.size
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		when(viewType){
			// Switches on the adapter's own viewType rather than the RecyclerView view type, so
			// every row is of one kind.
			0 ->{
				(holder as DateViewHolder).apply {
					val(item) = items[position]
					val bookingDate = item as BookingDate
					// The listener is detached before the checked state is set and reattached
					// last, so binding does not report a check.
					dateView.setOnDateCheckChangedListener(null)

					dateView.isChecked = items[position].second
					// A date with id -1 is the placeholder, and only its filter button shows.
					val isStateChanged = bookingDate.id == -1L

					dateView.binding.apply {
						if(isStateChanged){
							filterButton.visibility = View.VISIBLE
							scrollContainer.visibility = View.GONE
							(filterLayout as View).visibility = View.GONE
							(checkboxGroup as View).visibility = View.GONE
						} else{
							(filterLayout as View).visibility = View.VISIBLE
							scrollContainer.visibility = View.VISIBLE
							(checkboxGroup as View).visibility = View.VISIBLE
							filterButton.visibility = View.GONE

							dateView.dayOfWeek = bookingDate.dayOfWeek
							dateView.dayOfMonth = bookingDate.dayOfMonth
							dateView.month = bookingDate.month
						}
					}
					// Real dates stay clickable, while the placeholder becomes unclickable once
					// checked.
					dateView.isClickable = bookingDate.id != -1L || !dateView.isChecked
					dateView.setOnDateCheckChangedListener(this)
				}
			}
			else -> {
				(holder as TimeSlotViewHolder).apply{
					val (item) = items[position]
					val timeSlot = item as TimeSlot

					timeSlotView.setOnCheckedChangeListener(null)
					timeSlotView.checked = items[position].second
					// The first slot likewise cannot be clicked once it is checked.
					timeSlotView.isClickable = position != 0 || !timeSlotView.checked
					timeSlotView.text = timeSlot.label

					// Slots with a null id stay INVISIBLE, keeping their space, and get no
					// listener.
					if(timeSlot.id != null) {
						timeSlotView.visibility = View.VISIBLE
						timeSlotView.setOnCheckedChangeListener(this)
					}
					else
						timeSlotView.visibility = View.INVISIBLE
				}
			}
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		// The viewType argument is ignored in favor of the constructor's value.
		when(this.viewType){
			0 -> {
				return DateViewHolder(DayCellView(parent.context), items, listener)
			}
			else -> {
				// third argument is the default style attribute resource
				return TimeSlotViewHolder(CheckableView(parent.context, null, R.attr.timeSlotCheckableViewStyle), items, listener)
			}
		}
	}

}
