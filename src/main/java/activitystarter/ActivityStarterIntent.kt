package activitystarter

/** The intent a screen hands to the activity starter launcher, under the name the search results use. */
typealias ActivityStarterIntent = app.starter.ActivityStarterIntent
