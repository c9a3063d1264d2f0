package androidx.compose.ui

import androidx.compose.runtime.Composer

/**
 * [modifier] with its composed elements resolved in the current composition, for code that lays
 * out a node with the composer itself (the library's own form is internal to compose-ui).
 */
fun Composer.materializeModifier(modifier: Modifier): Modifier = materialize(modifier)
