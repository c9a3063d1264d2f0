package app.messaging.ui

import androidx.compose.runtime.Composer

/*
 * The composer calls in the form the restart lambdas of this package write them.
 */

/** Whether the composer may skip the current group, its `skipping` property. */
internal fun Composer.getSkipping(): Boolean = skipping

/** Whether [value] differs from the one stored at this slot, `changed(Int)`. */
internal fun Composer.changedInt(value: Int): Boolean = changed(value)
