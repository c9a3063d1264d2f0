package di

/** The factory handed to the creation callback of the price proposal screen's view model, reaching its [entry]. */
class TelreTroFactory(@JvmField val entry: ComponentEntry)
