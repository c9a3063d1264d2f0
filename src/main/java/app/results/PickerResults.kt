package app.results

import app.starter.MultiSelectOutput
import app.starter.MultiSelectResultOutput

/** Result of the expandable multi selection, under the name used by the filters screen. */
typealias MapResult = MultiSelectOutput

/** Result of the multi selection picker, under the name used by the filters screen. */
typealias SingleValueResult = MultiSelectResultOutput
