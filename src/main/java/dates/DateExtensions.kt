package dates

import java.util.Calendar
import java.util.Date

/**
 * True when this date and [other] fall on the same calendar day in the device's time zone.
 */
fun Date.theSameDateAs(other: Date): Boolean {
    val first = Calendar.getInstance().apply { time = this@theSameDateAs }
    val second = Calendar.getInstance().apply { time = other }
    return first.get(Calendar.YEAR) == second.get(Calendar.YEAR) &&
        first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR)
}
