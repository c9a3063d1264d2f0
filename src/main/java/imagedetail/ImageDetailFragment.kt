package imagedetail

/** The screen reporting one image of an ad. */
typealias ImageDetailFragment = ad.report.view.ReportImageFragment
