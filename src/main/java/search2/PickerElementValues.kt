package search2

import app.picker2.PickerElement

/** The value a picked element stands for in the filters: its key. */
internal val PickerElement.fromPickerKey: String
    get() = key
