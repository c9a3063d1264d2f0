package app.delegate

import shape.Corner

/**
 * The twelve parts of a shape appearance as [AgencyFiltersDelegate.snapshot] copies them: the four
 * corner treatments, the four corner sizes and the four edge treatments, in top-left, top-right,
 * bottom-right, bottom-left order (edges: top, right, bottom, left). The marker constructor leaves
 * every part unset.
 */
class SettingsRowsSnapshot(@Suppress("UNUSED_PARAMETER") marker: Int) {

    @JvmField
    var summaryRowA: Corner? = null
    @JvmField
    var summaryRowB: Corner? = null
    @JvmField
    var tmBadge: Corner? = null
    @JvmField
    var baseChip: Corner? = null

    @JvmField
    var testChip: CornerSize? = null
    @JvmField
    var chipA: CornerSize? = null
    @JvmField
    var chipB: CornerSize? = null
    @JvmField
    var chipC: CornerSize? = null

    @JvmField
    var chipD: DefaultSource? = null
    @JvmField
    var testChipD: DefaultSource? = null
    @JvmField
    var defaultChip: DefaultSource? = null
    @JvmField
    var statusChip: DefaultSource? = null
}
