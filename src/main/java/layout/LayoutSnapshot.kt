package layout

/** What a layout pass measured at one moment; a new snapshot replaces the old one whole. */
class LayoutSnapshot
