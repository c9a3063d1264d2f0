package app.concurrency

import androidx.compose.ui.graphics.vector.PathBuilder

// The path steps of the vector icons built here, under the names the icon builders call them by.

/** A path builder for an icon path; [capacity] is the expected number of steps, a sizing hint. */
internal fun PathBuilder(@Suppress("UNUSED_PARAMETER") capacity: Int): PathBuilder = PathBuilder()

/** A horizontal line from the current point to [x]. */
internal fun PathBuilder.horizontalTo(x: Float): PathBuilder = horizontalLineTo(x)

/** A vertical line from the current point to [y]. */
internal fun PathBuilder.verticalTo(y: Float): PathBuilder = verticalLineTo(y)
