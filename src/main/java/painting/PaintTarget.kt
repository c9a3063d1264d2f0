package painting

/** Something drawn from a [layout.LayoutSnapshot], repainted when the snapshot changes. */
interface PaintTarget
