package listscreen

/** The picker screen whose elements are given in its arguments. */
typealias ElementsFragment = app.picker.PickerFragment
