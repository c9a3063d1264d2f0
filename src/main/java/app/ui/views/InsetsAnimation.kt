package app.ui.views

import androidx.core.view.WindowInsetsAnimationCompat

/** A window insets animation (AndroidX core's compat class) under the name the view listeners use. */
typealias InsetsAnimation = WindowInsetsAnimationCompat

/**
 * The animation that carries the fraction; the compat class keeps its implementation to itself and
 * takes the fraction directly, so it stands for its own implementation.
 */
val InsetsAnimation.impl: InsetsAnimation
    get() = this
