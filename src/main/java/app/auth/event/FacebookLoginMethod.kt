/*
 * Singleton Facebook sign-in method whose equality accepts any instance of its type.
 */
package app.auth.event

import kotlinx.parcelize.Parcelize

@Parcelize
object FacebookLoginMethod : AuthProvider("Facebook") {

    override fun equals(other: Any?): Boolean = this === other || other is FacebookLoginMethod

    override fun hashCode(): Int = 198475484

    override fun toString(): String = "Facebook"

}
