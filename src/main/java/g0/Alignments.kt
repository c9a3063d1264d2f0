package g0

import androidx.compose.ui.composed

/*
 * Compose's alignments and modifier helpers under the names the composer-level code of
 * Im.ActivityIntents uses.
 */

typealias Alignment = androidx.compose.ui.Alignment

typealias VerticalAlignment = androidx.compose.ui.Alignment.Vertical

typealias BiasAlignment = androidx.compose.ui.BiasAlignment

/** The standard alignments used by the list and link-row layouts. */
object Alignments {
    @JvmField val TopStart: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.TopStart
    @JvmField val Top: androidx.compose.ui.Alignment.Vertical = androidx.compose.ui.Alignment.Top
    @JvmField val CenterHorizontally: androidx.compose.ui.Alignment.Horizontal =
        androidx.compose.ui.Alignment.CenterHorizontally
}

/** The empty modifier. */
object EmptyModifier {
    @JvmField
    val INSTANCE: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}

/** Modifier helpers and the corner alignments of the selection handles. */
object Modifiers {
    /** The top-left corner; a right-pointing handle hangs from it. */
    @JvmField
    val TopLeft: androidx.compose.ui.BiasAlignment = androidx.compose.ui.BiasAlignment(-1f, -1f)

    /** The top-right corner; a left-pointing handle hangs from it. */
    @JvmField
    val TopRight: androidx.compose.ui.BiasAlignment = androidx.compose.ui.BiasAlignment(1f, -1f)

    /** [modifier] with its composed elements resolved in [composer], as a layout node stores it. */
    @JvmStatic
    fun materialize(
        composer: androidx.compose.runtime.Composer,
        modifier: androidx.compose.ui.Modifier?,
    ): androidx.compose.ui.Modifier = a_2.c(composer, modifier ?: androidx.compose.ui.Modifier)

    /**
     * [modifier] followed by an element that [factory] (a composable modifier factory, called
     * with the composer) composes anew for each element it modifies.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun composed(
        modifier: androidx.compose.ui.Modifier,
        factory: Function3<androidx.compose.ui.Modifier, androidx.compose.runtime.Composer, Int, androidx.compose.ui.Modifier>,
    ): androidx.compose.ui.Modifier =
        modifier.composed(
            factory = factory as @androidx.compose.runtime.Composable androidx.compose.ui.Modifier.() -> androidx.compose.ui.Modifier,
        )

}
