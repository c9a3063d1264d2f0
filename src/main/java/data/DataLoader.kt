package data

/** Loads data ahead of the screen that shows it, such as the ads of a list or of the map. */
interface DataLoader
