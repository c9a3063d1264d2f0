package app.math2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import app.di.SortOptions
import app.picker2.PickerElement
import it.mivenia.android.widget.picker.PickerActivity
import ui.filters.SortOrderUiModel

/** The app's sort orders, whose names the picker shows (and the results' sort chip, for the order picked). */
internal val sortOrders = listOf(SortOptions.relevanceSort, SortOptions.maxPriceSort, SortOptions.minPriceSort, SortOptions.surfaceSort, SortOptions.bedroomsSort, SortOptions.recentSort)

/**
 * The picker of the search results' sort order: one row per order of [sortOrderList] (its key as
 * the row key, the name of that sort order as the text), in the order given. The chosen row comes back as the
 * picker's "first_selection".
 */
fun PickerIntents.Companion.sortingIntent(context: Context, sortOrderList: ArrayList<*>): Intent {
    val elements: Array<Parcelable> = sortOrderList
        .filterIsInstance<SortOrderUiModel>()
        .map { order -> PickerElement(order.key, sortOrders.firstOrNull { it.id == order.key }?.let { context.getString(it.displayName) } ?: order.field ?: order.key) }
        .toTypedArray()
    val args = Bundle().apply {
        putParcelableArray("elements_1", elements)
    }
    return Intent(context, PickerActivity::class.java).putExtra("args", args)
}
