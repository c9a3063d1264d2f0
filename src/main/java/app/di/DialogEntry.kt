package app.di

/** The factory entry handed to the creation callback of a dialog's view model, reaching the [component] it is built from. */
class DialogEntry(@JvmField val component: EntryComponent)
