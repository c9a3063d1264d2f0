/*
 * Singleton Google One Tap sign-in method, whose toString drops the spaces of the name given to
 * AuthProvider.
 */
package app.auth.event

import kotlinx.parcelize.Parcelize

@Parcelize
object GoogleOneTapLoginMethod : AuthProvider("Google One Tap") {

    override fun equals(other: Any?): Boolean = this === other || other is GoogleOneTapLoginMethod

    override fun hashCode(): Int = -1925506036

    override fun toString(): String = "GoogleOneTap"

}
