package admap

/**
 * The handle of [AdDetailMapFragment]'s class-wide part, as Java reads it (`AdDetailMapFragment.companion`,
 * e.g. in the back-press handler); it holds no state.
 */
class AdDetailMapFragmentCompanion
