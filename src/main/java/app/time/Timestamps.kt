package app.time

import java.util.Date

/** The date as seconds since the epoch. */
fun Date.toTimestamp(): Long = time / 1000
