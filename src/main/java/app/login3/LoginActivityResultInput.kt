package app.login3

import app.analytics2.EntryPoint

/**
 * Input of a plain login started from [entryPoint].
 */
data class LoginActivityResultInput(val entryPoint: EntryPoint?)
