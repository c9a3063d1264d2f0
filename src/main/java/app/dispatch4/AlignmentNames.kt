package app.dispatch4

import androidx.compose.ui.Alignment

/*
 * Compose's standard alignments, under the names the composer-level code of the checkbox uses.
 */

/** The top start corner. */
internal val Alignment.Companion.a: Alignment
    get() = TopStart

/** The centre. */
internal val Alignment.Companion.e: Alignment
    get() = Center

/** Centred vertically. */
internal val Alignment.Companion.k: Alignment.Vertical
    get() = CenterVertically

/** At the start horizontally. */
internal val Alignment.Companion.m: Alignment.Horizontal
    get() = Start
