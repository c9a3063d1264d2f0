package imagedetail

/** The image report's view model: the ad, the image and its tag. */
typealias ImageDetailViewModel = ad.report.view.ReasonViewModel
