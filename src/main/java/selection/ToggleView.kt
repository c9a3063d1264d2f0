package selection

/** The checkbox row whose selected state was toggled. */
typealias ToggleView = app.rows.Checkbox
