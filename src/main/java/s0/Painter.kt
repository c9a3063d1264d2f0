package s0

/** Compose's painter, under the name the composer-level code of Im.ActivityIntents uses. */
typealias Painter = androidx.compose.ui.graphics.painter.Painter
