/*
 * Car travel mode as a parcelable singleton: equal to any CarMode, fixed hash code, printed as
 * "Car".
 */
package travel.mode

import kotlinx.parcelize.Parcelize

@Parcelize
object CarMode : TravelMode() {
    override fun equals(other: Any?): Boolean = this === other || other is CarMode

    override fun hashCode(): Int = 1316239768

    override fun toString(): String = "Car"
}
