package ads.list

/** What the header of a list shows beside its title: how many items the list holds ([count]). */
data class ListHeaderState(val count: Int)
