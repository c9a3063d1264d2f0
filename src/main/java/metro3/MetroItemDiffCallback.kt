/*
 * Compares metro rows for RecyclerView diffing, with one class serving both lines and stations.
 * The constructor's type code picks the kind: 0 means lines and any other value means stations.
 * Every method casts both items to that kind, so a callback must only receive rows of the kind its
 * code names.
 */
package metro3

import androidx.recyclerview.widget.DiffUtil
import metro2.MetroLineUiModel
import metro2.MetroStationUiModel

class MetroItemDiffCallback<T : Any>(private val type: Int) : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return when (type) {
            0 -> (oldItem as MetroLineUiModel).id == (newItem as MetroLineUiModel).id
            else -> (oldItem as MetroStationUiModel).id == (newItem as MetroStationUiModel).id
        }
    }

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return when (type) {
            0 -> (oldItem as MetroLineUiModel) == (newItem as MetroLineUiModel)
            else -> (oldItem as MetroStationUiModel) == (newItem as MetroStationUiModel)
        }
    }

    /**
     * A non-null payload lets the adapter update a bound row in place; null makes it rebind the
     * whole row.
     */
    override fun getChangePayload(oldItem: T, newItem: T): Any? {
        return when (type) {
            0 -> {
                // A change in the station list wins over an expansion change, so when both differ
                // only the stations payload is sent.
                when {
                    (oldItem as MetroLineUiModel).metroStations != (newItem as MetroLineUiModel).metroStations -> {
                        MetroLineStationsSelectionChanged(metroStations = (newItem as MetroLineUiModel).metroStations)
                    }
                    (oldItem as MetroLineUiModel).isExpanded != (newItem as MetroLineUiModel).isExpanded -> {
                        MetroLineExpandedChanged(isExpanded = (newItem as MetroLineUiModel).isExpanded)
                    }
                    else -> null
                }
            }
            else -> {
                // This method is reached only after the contents differ, so a station always gets
                // a payload carrying the whole new station.
                MetroStationChangedPayload(station = (newItem as MetroStationUiModel))
            }
        }
    }

    companion object {
        @JvmField
        val LINE = MetroItemDiffCallback<MetroLineUiModel>(0)

        @JvmField
        val STATION = MetroItemDiffCallback<MetroStationUiModel>(1)

        /** The line callback for an adapter whose rows are typed [Any], such as the shared zone adapter. */
        @JvmField
        val LINE_DIFF = MetroItemDiffCallback<Any>(0)
    }
}
