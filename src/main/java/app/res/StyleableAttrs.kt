package app.res

import it.mivenia.android.R

/**
 * Attribute sets read from the app theme with obtainStyledAttributes. Each set is sorted by
 * attribute id, as obtainStyledAttributes requires.
 */
object StyleableAttrs {

    /**
     * The window attributes of the app theme: the framework window attributes at indices 0 to 18,
     * then, at index 19, whether the theme slides its windows in and out
     * ([R.attr.slidingWindowTransition]).
     */
    @JvmField
    val THEME_ATTRS: IntArray = intArrayOf(
        android.R.attr.windowBackground,
        android.R.attr.windowFrame,
        android.R.attr.windowNoTitle,
        android.R.attr.windowIsFloating,
        android.R.attr.windowIsTranslucent,
        android.R.attr.windowContentOverlay,
        android.R.attr.windowTitleSize,
        android.R.attr.windowTitleStyle,
        android.R.attr.windowTitleBackgroundStyle,
        android.R.attr.windowAnimationStyle,
        android.R.attr.windowFullscreen,
        android.R.attr.windowNoDisplay,
        android.R.attr.windowDisablePreview,
        android.R.attr.windowSoftInputMode,
        android.R.attr.windowShowWallpaper,
        android.R.attr.windowActionBar,
        android.R.attr.windowActionModeOverlay,
        android.R.attr.windowActionBarOverlay,
        android.R.attr.windowContentTransitions,
        R.attr.slidingWindowTransition,
    )
}
