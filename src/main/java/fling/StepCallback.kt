package fling

/** Told the distance consumed by each frame of a fling animation. */
typealias StepCallback = (Float) -> Unit
