package telviro

/** The state of the visit scheduling screen, under the name its view model uses. */
typealias LocalityHeaderState = ViewState
