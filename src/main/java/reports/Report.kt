package reports

/** A Crashlytics crash report. */
typealias Report = com.google.firebase.crashlytics.internal.model.CrashlyticsReport
