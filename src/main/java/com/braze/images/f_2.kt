package com.braze.images

/** Braze's image loader step that puts a loaded bitmap into its image view once laid out. */
typealias f_2 = com.braze.images.f
