package booking

/** Row of the visit calendar that is told when the date of its day cell is checked or unchecked. */
typealias TelviRoViewHolder = telviro.DateViewHolder
