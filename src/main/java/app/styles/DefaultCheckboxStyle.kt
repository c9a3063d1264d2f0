package app.styles

/**
 * Row properties of a plain checkbox row: drawn as the standard filter checkbox, with no
 * tracking id of its own.
 */
object DefaultCheckboxStyle : Map<String, Any?> by mapOf("row_type" to "rowcheckbox")
