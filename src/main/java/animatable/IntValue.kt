package animatable

/** A whole number of an animated shape given by its keyframes, such as a mask's opacity. */
typealias IntValue = model.AnimatableIntegerValue
