package app.delegate

import com.google.android.material.shape.EdgeTreatment

/**
 * The straight edge between two corners of a shape appearance; a new shape starts with kind 0 on
 * all four sides.
 */
open class DefaultSource(@JvmField val kind: Int) : EdgeTreatment()
