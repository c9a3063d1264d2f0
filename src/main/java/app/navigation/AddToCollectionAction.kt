/*
 * Navigation action carrying an ad's position, remote id and analytics entry point.
 */
package app.navigation

import app.analytics2.EntryPoint

data class AddToCollectionAction(
    val adPosition: Int,
    val remoteId: String,
    val entryPoint: EntryPoint,
) : NavigationAction
