package screens

import app.ui.model2.Favourites
import app.ui.model2.MainScreenArgs

/** The page of the tabs (saved ads 0, saved searches 1) opened on tab [tabPosition]. */
fun TabsArgs(tabPosition: Int): MainScreenArgs = Favourites(tabPosition, null)
