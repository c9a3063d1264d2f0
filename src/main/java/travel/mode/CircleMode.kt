/*
 * Circle travel mode as a parcelable singleton: equal to any CircleMode, fixed hash code, printed
 * as "Circle".
 */
package travel.mode

import kotlinx.parcelize.Parcelize

@Parcelize
object CircleMode : TravelMode() {
    override fun equals(other: Any?): Boolean = this === other || other is CircleMode

    override fun hashCode(): Int = -944997236

    override fun toString(): String = "Circle"
}
