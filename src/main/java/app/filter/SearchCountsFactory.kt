/*
 * Bundles a page index with active and alert counts into a PickerAlignment.
 */
package app.filter

class SearchCountsFactory {
    operator fun invoke(page: Int, activeCount: Int, alertCount: Int): PickerAlignment {
        return PickerAlignment(page, activeCount, alertCount)
    }
}
