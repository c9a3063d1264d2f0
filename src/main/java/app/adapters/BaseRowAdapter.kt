package app.adapters

import android.widget.BaseAdapter

/**
 * Adapter of the rows of a feature table; subclasses build each row's view from items.
 */
abstract class BaseRowAdapter : BaseAdapter() {
    /**
     * The rows to show; setting them redraws the table. The table layout also refills this list in
     * place.
     */
    var items: MutableList<Any?> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Any? = items[position]

    override fun getItemId(position: Int): Long = position.toLong()
}
