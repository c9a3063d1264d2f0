package trackingevents

/** An ad saved into collections, as the tracking bus carries it: [savedevents.AdSavedEvent]. */
typealias AdSavedEvent = savedevents.AdSavedEvent
