package compose

import androidx.compose.runtime.MutableFloatState

/** A float held in Compose state, which an animation writes frame by frame. */
typealias AnimatedFloat = MutableFloatState

/** Writes [value] as the state's new float. */
fun MutableFloatState.setFloat(value: Float) {
    floatValue = value
}
