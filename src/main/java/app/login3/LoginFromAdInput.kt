/*
 * Holds the input for the contract's type-0 login launch, with defaults.
 */
package app.login3

import app.analytics2.EntryPoint

data class LoginFromAdResultInput(
    val loginType: Int = 0,
    val entryPoint: EntryPoint = EntryPoint.AdDetail,
)
