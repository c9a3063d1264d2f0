package keyframes

/** A shape animated over keyframes; same as [ShapeKeyframeAnimation]. */
typealias ShapeAnimation = ShapeKeyframeAnimation
