package async

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import savedsearch.SaveSearchBlock

/** Builders of cold flows. */
object Flows {

    /** A flow that runs [block] when collected and then emits Unit; nothing runs before collection. */
    fun fromBlock(block: SaveSearchBlock): Flow<Unit> = flow { emit(block()) }
}
