@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.lambdas

import androidx.compose.runtime.Composer

/**
 * Deactivates the rest of the current group, as a reusable content host does when its content
 * turns inactive: the nodes stay for reuse, their states are dropped. When nothing [changed]
 * the group is only skipped. Compose keeps the reader and change list this works on private,
 * so its public (internal-API) entry point does the work.
 */
internal fun Composer.deactivateRestOfGroup(changed: Boolean) {
    deactivateToEndGroup(changed)
}
