package gsonsetup

/**
 * The app's shared Gson; the same object as the JSON factory of the app.
 */
typealias GsonFactory = app.json.JsonFactory
