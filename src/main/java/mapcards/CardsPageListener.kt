package mapcards

/** One card of the map's ads carousel, told when the user pages the card's gallery. */
typealias CardsPageListener = app.mapsearch.MapListingsController
