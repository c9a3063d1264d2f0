package app.results

import android.content.Intent

/**
 * Request to open the picker through [intent], for a result.
 */
data class PickerRequest(val intent: Intent)
