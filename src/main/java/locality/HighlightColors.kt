package locality

/**
 * The colors of a highlighted area on the locality map (stroke from the theme's highlight
 * attribute, fill from the area color resource); same as [app.mapdraw2.ShapeColorRes].
 */
typealias HighlightColors = app.mapdraw2.ShapeColorRes
