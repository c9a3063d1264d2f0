package adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.annotation.LayoutRes
import mapmodel.MapMode

/**
 * The rows of the map type dialog: one row per mode of [modes], in that order, labelled with the
 * mode's name. [layoutRes] is the row layout, whose root is the text view of the label.
 */
class MapModeAdapter(
    context: Context,
    @LayoutRes layoutRes: Int,
    private val modes: Array<MapMode>,
) : ArrayAdapter<MapMode>(context, layoutRes, modes) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val row = super.getView(position, convertView, parent) as TextView
        row.setText(modes[position].nameResId)
        return row
    }
}
