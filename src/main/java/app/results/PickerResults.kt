package app.results

import app.starter.InfoPickerOutput
import app.starter.MultiSelectOutput
import app.starter.MultiSelectResultOutput

/** Result of the expandable multi selection, under the name used by the filters screen. */
typealias MapResult = MultiSelectOutput

/** Result of the multi selection picker, under the name used by the filters screen. */
typealias SingleValueResult = MultiSelectResultOutput

/** Result of the info picker (its values and two wheels), under the name used by the filters screen. */
typealias SelectionResult = InfoPickerOutput
