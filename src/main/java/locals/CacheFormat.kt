package locals

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.tooling.LocalInspectionTables

/** The composition local of the inspection tables that a layout inspector reads compositions from. */
object CacheFormat {

    /** The set of inspection tables; null while no inspector is attached. */
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val local: ProvidableCompositionLocal<MutableSet<Any?>?> =
        LocalInspectionTables as ProvidableCompositionLocal<MutableSet<Any?>?>
}
