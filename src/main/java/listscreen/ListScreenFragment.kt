package listscreen

/** The picker screen whose elements come from the repository. */
typealias ListScreenFragment = app.picker.PickerFragmentVariant
