/*
 * Wraps an Intent so it can be passed as picker result input.
 */
package app.picker

import android.content.Intent

data class PickerResultInput(val intent: Intent)
