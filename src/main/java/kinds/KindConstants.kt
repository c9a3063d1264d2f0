package kinds

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

/**
 * Serial kinds shared by hand-built descriptors.
 */
@OptIn(ExperimentalSerializationApi::class)
object KindConstants {

    /**
     * The kind of the descriptor of each entry of an enum-like descriptor: every entry is a
     * single object, as kotlinx.serialization describes enum entries.
     */
    @JvmField
    val ENTRY_KIND: SerialKind = StructureKind.OBJECT
}
