package ads.list

/**
 * Error state of the save-to-collections sheet: adding the ad to, or removing it from, the
 * chosen collections failed for a reason other than the collection size limit.
 */
object UpdateFailed
