package anim

/**
 * Lottie's animatable properties, under the name the animation helpers use.
 */
typealias LottieProperty = com.airbnb.lottie.LottieProperty
