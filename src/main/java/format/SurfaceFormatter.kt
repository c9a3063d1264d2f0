package format

import java.text.NumberFormat

/** Formats surfaces in square metres for display, e.g. 1250 as "1.250 m²" in Italian. */
class SurfaceFormatter {

    fun format(squareMetres: Number): String = NumberFormat.getIntegerInstance().format(squareMetres) + " m²"
}
