/*
 * A data class whose only property is an Intent.
 */
package telviro

import android.content.Intent

data class TelviRoResultInput(
    val intent: Intent
)
