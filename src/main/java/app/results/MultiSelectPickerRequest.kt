package app.results

import android.content.Intent

/**
 * Request to open the multi selection picker through [intent], for a result.
 */
data class MultiSelectPickerRequest(val intent: Intent)
