package mapitems

/** An item shown on a map (a pin or a cluster of them) that the user can select. */
interface MapItem
