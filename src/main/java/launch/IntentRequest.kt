package launch

import app.picker.PickerResultInput

/**
 * The picker launch input under the name the home screen uses: the picker Intent the result
 * contract starts as it is.
 */
typealias IntentRequest = PickerResultInput
