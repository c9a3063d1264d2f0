package localityflow

/** A host that moves between the screens of the locality selection. */
interface LocalityNavigationListener
