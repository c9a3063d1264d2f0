package pager

/**
 * A page event that loaded pages into the list: [loadKind] tells whether it starts the list afresh
 * or adds to its front or back; [pages] holds the loaded pages.
 */
class LoadEvent(
    val loadKind: LoadKind,
    val pages: List<Any?>,
) : PageEvent()
