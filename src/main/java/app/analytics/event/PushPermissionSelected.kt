/*
 * Event exposing its EntryPoint as info, defaulting to EntryPoint.HomeSection when omitted.
 */
package app.analytics.event

import app.analytics2.EntryPoint
import app.label.HasInfo

data class PushPermissionSelected(val entryPoint: EntryPoint = EntryPoint.HomeSection) : HasInfo {

    override fun getInfo() = entryPoint

}
