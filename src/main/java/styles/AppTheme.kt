/*
 * Keeps a fixed list of framework attribute ids for one obtainStyledAttributes call on an
 * activity's theme; the resulting array is read by position, so each value's index is its place
 * here.
 */
package styles

/**
 * Framework theme attributes read from an activity's theme, in ascending id order as
 * obtainStyledAttributes needs; index 20 is android:windowIsFloating.
 */
object AppTheme {

    /**
     * Holds 21 ids, indices 0 to 20; inserting, removing or reordering an entry moves every later
     * index, so index 20 would no longer be windowIsFloating.
     */
    @JvmField
    val ATTRS: IntArray = intArrayOf(
        android.R.attr.textAppearanceLargeInverse,
        android.R.attr.textAppearanceMediumInverse,
        android.R.attr.textAppearanceSmallInverse,
        android.R.attr.textCheckMark,
        android.R.attr.textCheckMarkInverse,
        android.R.attr.buttonStyle,
        android.R.attr.buttonStyleSmall,
        android.R.attr.buttonStyleInset,
        android.R.attr.buttonStyleToggle,
        android.R.attr.galleryItemBackground,
        android.R.attr.listPreferredItemHeight,
        android.R.attr.expandableListPreferredItemPaddingLeft,
        android.R.attr.expandableListPreferredChildPaddingLeft,
        android.R.attr.expandableListPreferredItemIndicatorLeft,
        android.R.attr.expandableListPreferredItemIndicatorRight,
        android.R.attr.expandableListPreferredChildIndicatorLeft,
        android.R.attr.expandableListPreferredChildIndicatorRight,
        android.R.attr.windowBackground,
        android.R.attr.windowFrame,
        android.R.attr.windowNoTitle,
        android.R.attr.windowIsFloating
    )
}
