package app.analytics

import app.analytics2.EntryPoint
import app.label.AnalyticsLoggable

/** Gives the "Entry Point" label that the analytics events report. */
interface EntryPointLabelProvider {

    /** The label of [entryPoint]. */
    fun entryPointLabel(entryPoint: EntryPoint): String

    /** The entry point label of [event]. */
    fun labelFor(event: AnalyticsLoggable): String
}
