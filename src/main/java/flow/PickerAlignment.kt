package flow

/**
 * Start policies for shared state flows; same as [flows.PickerAlignment].
 */
typealias PickerAlignment = flows.PickerAlignment
