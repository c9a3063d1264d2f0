/*
 * A parcelable value that passes the myHomeBaseFragment id to ButtonSizes, with null as its name.
 */
package app.ui.model2

import app.analytics2.EntryPoint
import com.fenrorix.android.R
import kotlinx.parcelize.Parcelize

@Parcelize
data class MyHome(override val entryPoint: EntryPoint?) : ButtonSizes(R.id.myHomeBaseFragment, null)
