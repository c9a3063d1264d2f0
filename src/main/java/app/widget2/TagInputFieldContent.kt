package app.widget2

/**
 * The content of a [TagInputField]: its title and icon around the tag editor, built as
 * `TagInputFieldContent(title, icon, field, 0)`; kind 0 of [PickerLambda].
 */
typealias TagInputFieldContent = PickerLambda
