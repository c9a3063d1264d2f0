/*
 * View event carrying the resource message shown as an error snackbar.
 */
package app.map.draw

import app.navigation.ResourceMessage

data class Error(val message: ResourceMessage) : ViewEvent
