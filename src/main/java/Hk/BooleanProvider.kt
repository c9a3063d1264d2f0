package Hk

import android.widget.BaseAdapter
import it.mivenia.android.ad.detail.domain.model.Feature

/**
 * Adapter of the cells of a key-features table: subclasses build each cell's view from
 * [entries], which the table layout refills in place before drawing.
 */
abstract class BooleanProvider : BaseAdapter() {

    /** The features shown, one cell each. */
    val entries: MutableList<Feature> = ArrayList()

    override fun getCount(): Int = entries.size

    override fun getItem(position: Int): Feature = entries[position]

    override fun getItemId(position: Int): Long = position.toLong()
}
