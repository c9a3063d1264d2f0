package di

/** The factory handed to the creation callback of the locality list screen's view model, reaching its [entry]. */
class LocalityListViewModelFactory(@JvmField val entry: ComponentEntry)
