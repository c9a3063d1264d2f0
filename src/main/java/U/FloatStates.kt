package U

import androidx.compose.runtime.FloatState

/** The float the state holds now. */
fun FloatState.i(): Float = floatValue
