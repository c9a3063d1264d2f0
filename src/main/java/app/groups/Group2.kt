package app.groups

/** A group of values read from the remote configuration, as its JSON object. */
typealias Group2 = org.json.JSONObject
