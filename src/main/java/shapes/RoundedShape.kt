package shapes

/** A shape with each corner rounded by its own corner size. */
typealias RoundedShape = androidx.compose.foundation.shape.RoundedCornerShape
