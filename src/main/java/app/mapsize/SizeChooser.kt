package app.mapsize

import geodata.GeoEntityStore

internal class SizeChooser(val source: GeoEntityStore) {
    companion object {
        /*
        Choose a map size for the given pixel bounds. A candidate qualifies when its width
        multiplied by its scale covers the requested pixel width.
         */
        fun chooseSize(
            density: Float,
            pxWidth: Int,
            pxHeight: Int,
            detailLevel: Int
        ): SizeCandidate {
            // Buckets density into a scale of 1, 2 or 3; for example 2.75 gives 2.
            val d = (if (density < 2) 1 else if (density < 3) 2 else 3)
            return when (detailLevel) {
                // Level 0 tries every scale, level 1 only the density scale, and any other level
                // returns the exact pixel size.
                0 -> buildCandidates(pxWidth, pxHeight, 1..3)
                1 -> buildCandidates(pxWidth, pxHeight, d..d)
                else -> SizeCandidate(pxWidth, pxHeight, d)
            }
        }

        fun buildCandidates(pxWidth: Int, pxHeight: Int, scales: IntRange): SizeCandidate {
            // A wide map uses a different set of sizes, ordered by width
            val sizes = (if (pxWidth / pxHeight.toFloat() >= 2.5f) MapSize.WIDE_SIZES else MapSize.STANDARD_SIZES).sorted()

            // Build candidates for all scales
            return scales.map { scale ->
                sizes.map { SizeCandidate(it.width, it.height, scale) }
            }.flatten().filter {
                // Keep candidates whose width at their scale covers the requested width
                it.width * it.scale >= pxWidth
            }.reduceOrNull { a, b ->
                // Choose the candidate with the largest scale
                if (a.scale < b.scale) b else a
            } ?: scales.map { scale ->
                sizes.map { SizeCandidate(it.width, it.height, scale) }
            }.flatten().last() // No candidate covers the width; take the last one as a fallback
        }
    }
}
