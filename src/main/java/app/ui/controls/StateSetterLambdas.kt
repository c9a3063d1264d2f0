package app.ui.controls

import androidx.compose.runtime.MutableState

/**
 * The setter of a text state: writes each text it is given into [target]. [index] tells the two
 * texts of a min/max pair apart (1 the min side, 2 the max side); both are stored as text.
 */
@Suppress("UNCHECKED_CAST")
fun StateSetterLambda(target: MutableState<String?>, index: Int): StateSetterLambda =
    StateSetterLambda(target as MutableState<Any?>, index)
