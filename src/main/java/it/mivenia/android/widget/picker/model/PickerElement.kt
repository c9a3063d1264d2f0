package it.mivenia.android.widget.picker.model

/** One value a picker offers. */
typealias PickerElement = app.picker2.PickerElement
