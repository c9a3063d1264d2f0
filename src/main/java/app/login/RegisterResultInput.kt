/*
 * Carries a social user for registration, while loginType and entryPoint are the same fixed values
 * in every instance.
 */
package app.login

import app.analytics2.EntryPoint
import app.social.SocialUser

class RegisterResultInput(
    val socialUser: SocialUser
) {
    val loginType = 4
    val entryPoint = EntryPoint.AdDetail

    /**
     * Compares only socialUser, because the other two properties are constants shared by all
     * instances.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegisterResultInput) return false
        return socialUser == other.socialUser
    }

    /**
     * The constant fields give every instance the same contribution, so objects with equal
     * socialUser still get equal hashes.
     */
    override fun hashCode(): Int {
        var result = loginType.hashCode()
        result = 31 * result + socialUser.hashCode()
        result = 31 * result + entryPoint.hashCode()
        return result
    }

    override fun toString(): String =
        "RegisterResultInput(loginType=$loginType, socialUser=$socialUser, entryPoint=$entryPoint)"
}
