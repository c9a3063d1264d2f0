package app.count

import app.ad.uimodel.AdUiModel

/** An ad as a list shows it: its display snapshot. */
typealias AdItem = AdUiModel
