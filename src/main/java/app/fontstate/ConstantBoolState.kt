package app.fontstate

import androidx.compose.runtime.State

/** A state that never changes, for a font load whose outcome is already known. */
class ConstantBoolState(override val value: Boolean) : State<Boolean>
