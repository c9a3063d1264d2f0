package app.crashstore

import org.json.JSONObject

/** The user data Crashlytics keeps for a session, as the JSON object written to its user-data file. */
class UserDataJson : JSONObject()
