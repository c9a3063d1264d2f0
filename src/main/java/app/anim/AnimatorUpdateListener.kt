package app.anim

/** The shared animator update listener; its kind picks what an animated value is applied to. */
typealias AnimatorUpdateListener = app.ui.views.AnimatorUpdateListener
