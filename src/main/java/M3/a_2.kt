package M3

/** One keyframe of a Lottie animation: its start and end values and the progress range it spans. */
typealias a_2 = com.airbnb.lottie.value.Keyframe<*>
