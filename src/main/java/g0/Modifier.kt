package g0

/** Compose's element modifier, under the name the app's code uses (the same type as [androidx.compose.ui.Modifier]). */
typealias Modifier = androidx.compose.ui.Modifier
