package agencyevents

import app.picker2.PickerElement

/**
 * Open the picker of the agency's ad [options] (the search or sort choices), with none selected.
 */
data class OpenPicker(val options: List<PickerElement>)
