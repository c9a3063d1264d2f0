package counters

import ads.list.AdSavedEntryViewModel
import ads.list.ToolbarUiState

/** The label shown for a count: the title of the saved-ads screen's toolbar. */
typealias CountLabel = ToolbarUiState

/**
 * What a count label is made from: the view model of the saved-ads screen, whose collection type
 * is the [mode] of the count (only mode 2 shows the count itself), whose store writes it and whose
 * collection name is the [fallbackLabel] shown in every other mode.
 */
typealias CountLabelProvider = AdSavedEntryViewModel

/** The collection type of the screen, the mode of its count. */
val CountLabelProvider.mode: Int
    get() = entryPoint

/** The store of the screen's ads, which writes their count. */
val CountLabelProvider.formatter: CountFormatter
    get() = adsFlow as CountFormatter

/** The collection name, the label of every mode but 2. */
val CountLabelProvider.fallbackLabel: String
    get() = collectionName
