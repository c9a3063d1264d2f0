/*
 * Foot travel mode as a parcelable singleton: equal to any FootMode, fixed hash code, printed as
 * "Foot".
 */
package travel.mode

import kotlinx.parcelize.Parcelize

@Parcelize
object FootMode : TravelMode() {
    override fun equals(other: Any?): Boolean = this === other || other is FootMode

    override fun hashCode(): Int = -2146137302

    override fun toString(): String = "Foot"
}
