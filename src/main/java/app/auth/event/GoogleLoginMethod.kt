/*
 * Singleton Google sign-in method, equal to any instance of its type, with a fixed hash.
 */
package app.auth.event

import kotlinx.parcelize.Parcelize

@Parcelize
object GoogleLoginMethod : AuthProvider("Google") {

    override fun equals(other: Any?): Boolean = this === other || other is GoogleLoginMethod

    override fun hashCode(): Int = 716984271

    override fun toString(): String = "Google"

}
