package app.compose

/**
 * The content drawn inside a zoomable box, chosen by core (0: the remote image, scaled and moved by
 * the box's zoom, reporting its size), under the name the image content uses.
 */
typealias ImageOverlayContent = app.ui.controls.ContentLambda
