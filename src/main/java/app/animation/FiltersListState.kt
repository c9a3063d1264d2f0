package app.animation

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector

/** The scope of a running animation, handed to the per-frame callback. */
typealias FiltersListState = AnimationScope<Any?, AnimationVector>
