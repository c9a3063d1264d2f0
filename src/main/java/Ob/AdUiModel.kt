package Ob

/** The ad card model, under the name the home screen lambdas use. */
typealias AdUiModel = app.ad.uimodel.AdUiModel
