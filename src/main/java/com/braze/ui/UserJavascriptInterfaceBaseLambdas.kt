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

/** Sets the user's first name (the action behind setFirstName). */
fun UserJavascriptInterfaceBase.Companion.D(firstName: String, user: BrazeUser) {
    user.setFirstName(firstName)
}

/** Sets the user's last name (the action behind setLastName). */
fun UserJavascriptInterfaceBase.Companion.u(lastName: String, user: BrazeUser) {
    user.setLastName(lastName)
}

/** Sets the user's email (the action behind setEmail). */
fun UserJavascriptInterfaceBase.Companion.x(email: String, user: BrazeUser) {
    user.setEmail(email)
}

/** Sets the user's country (the action behind setCountry). */
fun UserJavascriptInterfaceBase.Companion.k(country: String, user: BrazeUser) {
    user.setCountry(country)
}

/** Sets the user's language (the action behind setLanguage). */
fun UserJavascriptInterfaceBase.Companion.r(language: String, user: BrazeUser) {
    user.setLanguage(language)
}

/** Sets the user's home city (the action behind setHomeCity). */
fun UserJavascriptInterfaceBase.Companion.z(homeCity: String, user: BrazeUser) {
    user.setHomeCity(homeCity)
}

/** Sets the user's phone number (the action behind setPhoneNumber). */
fun UserJavascriptInterfaceBase.Companion.G(phoneNumber: String, user: BrazeUser) {
    user.setPhoneNumber(phoneNumber)
}

/** Sets the user's LINE id (the action behind setLineId). */
fun UserJavascriptInterfaceBase.Companion.c(lineId: String, user: BrazeUser) {
    user.setLineId(lineId)
}

/** Adds the user to a subscription group (the action behind addToSubscriptionGroup). */
fun UserJavascriptInterfaceBase.Companion.B(subscriptionGroupId: String, user: BrazeUser) {
    user.addToSubscriptionGroup(subscriptionGroupId)
}

/** Removes the user from a subscription group (the action behind removeFromSubscriptionGroup). */
fun UserJavascriptInterfaceBase.Companion.n(subscriptionGroupId: String, user: BrazeUser) {
    user.removeFromSubscriptionGroup(subscriptionGroupId)
}

/** Sets the user's date of birth (the action behind setDateOfBirth); true when it was set. */
fun UserJavascriptInterfaceBase.Companion.j(year: Int?, month: com.braze.enums.Month?, day: Int?, user: BrazeUser): Boolean =
    user.setDateOfBirth(year!!, month!!, day!!)

/** Sets a location custom attribute (the action behind setLocationCustomAttribute). */
fun UserJavascriptInterfaceBase.Companion.l(key: String?, latitude: Double?, longitude: Double?, user: BrazeUser) {
    user.setLocationCustomAttribute(key!!, latitude!!, longitude!!)
}
