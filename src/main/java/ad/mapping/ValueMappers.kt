package ad.mapping

/**
 * The offset of a slide animation for the size of the content it moves, one mapping per [kind]:
 * kind 13 (the attachment size warning) slides the content by its whole size, so it comes in from
 * and goes out past its own edge; other kinds leave the content in place.
 */
fun ValueMapper(kind: Int): (Int) -> Int = { size -> if (kind == 13) size else 0 }
