package app.entrypoints

import app.analytics2.EntryPoint
import app.math2.PickerIntents
import it.mivenia.android.flags.BottomSheetStatus

/**
 * Where the search results screen's actions start, with its results sheet at a given status: the
 * map while the sheet is collapsed, the list otherwise.
 */
object EntryPointMapper {

    /** Where a change of the results' sort starts, with the results sheet at [status]. */
    @JvmStatic
    fun sortEntryPoint(status: BottomSheetStatus?): EntryPoint = PickerIntents.toEntryPoint(status)

    /** Where a login asked from the results starts, with the results sheet at [status]. */
    @JvmStatic
    fun loginEntryPoint(status: BottomSheetStatus?): EntryPoint = PickerIntents.toEntryPoint(status)
}
