package cardevents

/**
 * The user tapped a card. A home card's tap is the home header's action: the home screen's handler
 * of that action is told of it (HomeEventHandler, kind 1).
 */
typealias CardClick = model.HomeHeaderAction
