package composition

/** The parsed Lottie composition that keyframes are read against. */
typealias LottieComp = com.airbnb.lottie.LottieComposition
