package app.picker.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

/**
 * The measured height of one picker row, in dp, as [state] holds it; 0 while nothing is measured
 * yet.
 */
fun itemSize(state: MutableState<Any?>): Float = (state.value as? Dp)?.value ?: 0f
