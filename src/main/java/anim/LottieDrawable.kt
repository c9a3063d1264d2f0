package anim

/** The drawable that renders a Lottie composition. */
typealias LottieDrawable = com.airbnb.lottie.LottieDrawable
