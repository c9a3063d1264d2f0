package g0

/** Compose's element modifier, under the name the app's code uses (the same type as [o_2]). */
typealias Modifier = androidx.compose.ui.Modifier
