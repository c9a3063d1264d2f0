package shape

/** Transforms the corners of a shape (for example insetting them by the stroke width). */
interface CornerTransform
