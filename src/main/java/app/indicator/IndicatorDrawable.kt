package app.indicator

/** The drawable of a progress indicator, redrawn on each frame of its animation while visible. */
typealias IndicatorDrawable = android.graphics.drawable.Drawable
