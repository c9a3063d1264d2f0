package app.mapdraw2

/**
 * The screen that hosts a draw on map fragment and its search toolbar.
 */
interface SearchLocationView
