package app.filters

/** A filter row that runs an action (such as "reset" or "more filters") instead of toggling a value. */
class FilterAction(id: String, label: String, val action: String) : FilterItem(id, label)
