package app.filter

/**
 * The sheet a filter chip of the results opens: the options of one filter, to tick one or several
 * of them.
 */
typealias ChipFilterDialogFragment = CheckboxGroupBottomSheet
