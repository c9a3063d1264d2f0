package app.results

import android.content.Intent

/**
 * Request to open the expandable selection picker through [intent], for a result.
 */
data class ExpandablePickerRequest(val intent: Intent)
