package app.animation

import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationVector

/** An animation read frame by frame: its value and velocity at a play time, and when it ends. */
typealias FrameAnimation = Animation<Any?, AnimationVector>
