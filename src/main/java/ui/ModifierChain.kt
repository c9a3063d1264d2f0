/*
 * Gives Compose's Modifier the name ModifierChain within this package.
 */
package ui

typealias ModifierChain = androidx.compose.ui.Modifier
