package lottie

/** The loading of a Lottie composition, under the name the animation helpers use. */
typealias CompositionTask = y3.CompositionTask
