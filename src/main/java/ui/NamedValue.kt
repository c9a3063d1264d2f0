package ui

/** A value with the name it is shown under; named values are ordered by [value]. */
class NamedValue(val name: String, val value: String)
