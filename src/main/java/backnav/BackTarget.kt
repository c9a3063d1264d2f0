package backnav

/** A view that handles the system back gesture, such as a bottom sheet or a search view. */
interface BackTarget
