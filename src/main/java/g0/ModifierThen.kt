package g0

import androidx.compose.ui.Modifier

/** This modifier followed by [other]. */
fun Modifier.k(other: Modifier): Modifier = then(other)
