package drawables

/** Drawable helpers, under the name the lists use them by. */
typealias DrawableUtils = app.graphics.DrawableUtils
