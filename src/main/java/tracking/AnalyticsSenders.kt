package tracking

/** Where the ads list sends its analytics events: the app's analytics manager. */
@Suppress("UNUSED_PARAMETER")
fun provideAnalyticsSender(context: android.content.Context): app.analytics2.AnalyticsManager =
    app.analytics2.AnalyticsManager.getInstance()
