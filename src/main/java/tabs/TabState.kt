package tabs

/** The tab the tabs screen (saved ads, saved searches) opens on; the first one until set. */
class TabState {
    var selectedTab: Int = 0
}
