package animatable

/** An animated path given by its keyframes, such as a mask's outline. */
typealias ShapeValue = com.airbnb.lottie.model.animatable.AnimatableShapeValue
