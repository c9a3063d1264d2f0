/*
 * Carries a social login result as a Marker, printed under the label Social.
 */
package ad.marker

import social.LoginResultWrapper

data class SocialItem(
    val data: LoginResultWrapper
) : Marker {

    override fun toString(): String {
        return "Social(data=$data)"
    }
}
