/*
 * A parcelable value holding a tab position and an optional ModeEnum filter, which passes the
 * tabsFragment id and its name to ButtonSizes.
 */
package app.ui.model2

import app.analytics2.EntryPoint
import com.fenrorix.android.R
import kotlinx.parcelize.Parcelize
import search2.ModeEnum

@Parcelize
data class Favourites(val tabPosition: Int, val searchesFilter: ModeEnum?, override val entryPoint: EntryPoint? = null) :
    ButtonSizes(R.id.tabsFragment, "TabsFragment")
