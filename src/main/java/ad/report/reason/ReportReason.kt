package ad.report.reason

/** Why a listing is reported. */
typealias ReportReason = topics.Topic
