package app.picker.results

import app.starter.InfoPickerOutput
import app.starter.LocationPickerOutput
import app.starter.MultiSelectOutput
import app.starter.MultiSelectResultOutput

/** The picker results, under the names used by the search results screen. */
typealias RangeSelectionResult = InfoPickerOutput

typealias SingleSelectionResult = MultiSelectResultOutput

typealias MultipleSelectionResult = MultiSelectOutput

typealias LocationResult = LocationPickerOutput
