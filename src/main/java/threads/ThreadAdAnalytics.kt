package threads

/**
 * The analytics fields of the ad a thread is about, under the name the thread mappers use.
 */
typealias ThreadAdAnalytics = app.ads.model.Analytics
