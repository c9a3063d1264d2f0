// The focus state enum is internal to Compose UI.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package l0

/** Compose's focus state of a focus target (Active, ActiveParent, Captured, Inactive). */
typealias r_2 = androidx.compose.ui.focus.FocusStateImpl
