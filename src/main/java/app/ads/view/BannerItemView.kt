package app.ads.view

/**
 * One banner of the banner list: the same card as the list sections' [AdCardView] (title, body,
 * image and a row of buttons in its scroll container).
 */
typealias BannerItemView = AdCardView
