package androidx.compose.ui.platform

import androidx.compose.ui.Modifier

/** Test tag modifiers, for code that passes the modifier as an argument. */
object a_2 {

    /** [modifier] tagged [tag], so tests and the accessibility tree can find the element. */
    @JvmStatic
    fun a(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)
}
