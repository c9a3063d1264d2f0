package feedback

/**
 * What a reported photo is about, as the photo feedback's event and report request carry it; same
 * as [PhotoFeedbackIssueOptions], which the analytics of the photo feedback match against.
 */
typealias Topic = PhotoFeedbackIssueOptions
