package render

/** The drawable that plays a Lottie composition. */
typealias CompositionDrawable = com.airbnb.lottie.LottieDrawable
