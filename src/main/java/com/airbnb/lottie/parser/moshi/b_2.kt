package com.airbnb.lottie.parser.moshi

/** Lottie's JSON reader, as the keyframe value parsers take it; the same as [a_2]. */
typealias b_2 = JsonReader
