/*
 * A vertical LinearLayout that inflates the date filter layout and binds its text view and
 * checkable row. It shows a date inside a string resource and can hide the checkable row.
 */
package app.ui.dateview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import ad.detail.EnergyClassView
import app.common.CommonUtils
import app.ui.binding.AdDetailFormBinding
import app.ui.binding.CheckableRowBinding
import it.mivenia.android.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SearchSuggestionView : LinearLayout, EnergyClassView {
	val binding: AdDetailFormBinding
	
	@JvmOverloads
	constructor(context: Context) : super(context, null, 0) {
		LayoutInflater.from(context).inflate(R.layout.date_filter_view, this)
		// Both lookups throw if the view is absent, so the binding is never built from a layout
		// lacking text or check.
		binding = AdDetailFormBinding(this, requireChildView(R.id.text) as TextView, CheckableRowBinding(requireChildView(R.id.check), 1), 3)
		orientation = VERTICAL
	}
	
	/**
	 * Searches the children through CommonUtils and reports a missing id by its resource name.
	 */
	private fun requireChildView(id: Int): View {
		return CommonUtils.findViewInChildren(this, id) ?:
			throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
	}
	
	/**
	 * The date is formatted with two-digit day and month and four-digit year in the default locale
	 * before being inserted into the string.
	 */
	fun setDate(data: Date) {
		(binding.formFirstField as TextView).text = resources.getString(R.string.DateFilterView_text, SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(data))
	}
	
	/**
	 * GONE hides the checkable row and also removes its space from the layout.
	 */
	override fun hide() {
		(binding.formSecondField as CheckableRowBinding).root.visibility = View.GONE
	}
}
