package listing

/** The ads of the list as the web service gives them, worded by [formatter]. */
class AdsDataSource(val formatter: app.summary.LocalizedFormatter)
