package com.braze.ui

import com.braze.BrazeUser
import com.braze.enums.Gender

// The user actions that UserJavascriptInterfaceBase runs on the current Braze user, under the
// short names the app's code calls them by (the SDK keeps its own copies private).

/** Sets the user's gender (the action behind setGender). */
fun UserJavascriptInterfaceBase.Companion.C(gender: Gender, user: BrazeUser) {
    user.setGender(gender)
}

/** Increments a custom attribute by the given amount (the action behind incrementCustomUserAttribute). */
fun UserJavascriptInterfaceBase.Companion.F(key: String?, incrementValue: Int?, user: BrazeUser) {
    user.incrementCustomUserAttribute(key!!, incrementValue!!)
}

/** Replaces a custom attribute array (the action behind setCustomUserAttributeArray). */
fun UserJavascriptInterfaceBase.Companion.v(key: String?, values: Array<String>?, user: BrazeUser) {
    @Suppress("UNCHECKED_CAST")
    user.setCustomAttributeArray(key!!, values!! as Array<String?>)
}
