package app.search4

import app.analytics2.EntryPoint
import app.label.HasInfo

/**
 * Event recording that the results of a saved search were switched between list and map, from the
 * screen part named by [source].
 */
data class ListingsViewModeClickedEvent(val source: EntryPoint?) : HasInfo {

    override fun getInfo(): EntryPoint? = source
}
