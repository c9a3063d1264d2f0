package cardevents

/** The user tapped a card. */
object CardClick
