package screens

/** The arguments of a main screen page (a bottom bar destination) that the main screen opens. */
typealias PageArgs = app.ui.model2.MainScreenArgs
