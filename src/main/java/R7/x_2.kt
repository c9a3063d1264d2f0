package R7

import com.google.android.material.shape.Shapeable

/** A drawable whose outline follows a shape appearance that can be set on it. */
interface x_2 : Shapeable
