/*
 * A parcelable value that passes the searchesFragment id and the name "HomePageFragment" to
 * ButtonSizes.
 */
package app.ui.model2

import app.analytics2.EntryPoint
import com.fenrorix.android.R
import kotlinx.parcelize.Parcelize

@Parcelize
data class Home(override val entryPoint: EntryPoint?) : ButtonSizes(R.id.searchesFragment, "HomePageFragment")
