/*
 * Navigation action carrying only the analytics entry point for the collection chooser.
 */
package app.navigation

import app.analytics2.EntryPoint

data class AdsCollectionChooserAction(
    val entryPoint: EntryPoint,
) : NavigationAction
