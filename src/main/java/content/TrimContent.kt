package content

/**
 * The trim of an animated shape: its start, end (percent of the path length) and offset (degrees)
 * animations, and whether it is hidden.
 */
typealias TrimContent = app.shapes.TrimPath
