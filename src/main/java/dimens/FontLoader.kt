package dimens

/** The screen measures as the ad detail's similar ads carousel names them. */
typealias FontLoader = ui.ScreenUtils
