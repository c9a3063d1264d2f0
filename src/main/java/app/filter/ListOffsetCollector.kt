/*
 * Wraps a downstream collector and changes each value before passing it on, with the mapping fixed
 * by variant. Variant 0 treats the value as a number and emits Visible or Hidden. Any other
 * variant reads a PickerAlignment, updates the view model's currentPage when the page changed, and
 * emits Unit.
 */
package app.filter

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.d
import app.logging.Logger
import kotlinx.coroutines.flow.FlowCollector

class ListOffsetCollector(
    private val downstream: FlowCollector<Any?>,
    private val viewModel: SearchListViewModel,
    private val variant: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (variant) {
            0 -> {
                val bannerText = (value as Number).toInt()
                // A value of 0 or below gives Hidden, while a value such as 7 gives Visible with
                // getString(7, 3).
                val resolved = if (bannerText > 0) {
                    Visible(viewModel.resourceProvider.getString(bannerText, 3))
                } else {
                    Hidden
                }
                downstream.emit(resolved)
            }
            else -> {
                val nextPage = (value as PickerAlignment).page
                // State changes only when the page differs, but Unit is emitted downstream either
                // way, even for a repeated page.
                if (nextPage != viewModel.currentPage) {
                    viewModel.currentPage = nextPage
                    val delegate = viewModel.listOffsetDelegate
                    Logger.debug("ListOffsetDelegateImpl", "refreshListOffset")
                    (delegate.first as SavedStateHandle).d(-1, "key_offset")
                }
                downstream.emit(Unit)
            }
        }
    }
}
