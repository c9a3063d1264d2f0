package handlers

/**
 * The handler of a gallery's selected positions, under the name the gallery view uses: it is the
 * settings action dispatcher, built with the gallery and kind 14 (each emitted position selects
 * that item of the gallery).
 */
typealias SelectedPositionHandler = settings.ActionDispatcher
