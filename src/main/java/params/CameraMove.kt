/*
 * Gives ui.filters.CameraMovement the name CameraMove in the search params package.
 */
package params

typealias CameraMove = ui.filters.CameraMovement
