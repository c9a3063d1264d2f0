package results

/** The app's activity result contract, picked by kind, under the name the agency screens use. */
typealias AppResultContract = app.note.MultiResultContract
