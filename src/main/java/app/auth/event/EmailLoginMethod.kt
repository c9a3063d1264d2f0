package app.auth.event

import kotlinx.parcelize.Parcelize

@Parcelize
object EmailLoginMethod : AuthProvider("Email") {

    /**
     * The email sign-in, as callers name it: this method itself.
     */
    val EMAIL: EmailLoginMethod
        get() = this

    /**
     * Matches any instance of this type, so a copy restored from a parcel still compares equal.
     */
    override fun equals(other: Any?): Boolean = this === other || other is EmailLoginMethod

    override fun hashCode(): Int = 436850502

    override fun toString(): String = "Email"

}
