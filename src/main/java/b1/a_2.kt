@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package b1

import androidx.compose.ui.unit.Constraints

/** Compose's layout constraints under the name the composer-level code uses; [a] is the packed value. */
typealias a_2 = Constraints

val Constraints.a: Long
    get() = value

/** Whether the packed [constraints] bound the width. */
fun Constraints.Companion.d(constraints: Long): Boolean = Constraints(constraints).hasBoundedWidth

/** The maximum height of the packed [constraints]. */
fun Constraints.Companion.g(constraints: Long): Int = Constraints(constraints).maxHeight

/** The maximum width of the packed [constraints]. */
fun Constraints.Companion.h(constraints: Long): Int = Constraints(constraints).maxWidth

/** The minimum width of the packed [constraints]. */
fun Constraints.Companion.j(constraints: Long): Int = Constraints(constraints).minWidth
