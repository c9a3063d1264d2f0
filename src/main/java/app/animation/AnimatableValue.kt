package app.animation

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector

/** The state an animation writes each frame into: value, velocity and frame times. */
typealias AnimatableValue = AnimationState<Any?, AnimationVector>
