/*
 * A parcelable value with an optional thread id string, which passes the messagingThreadsFragment
 * id and its name to ButtonSizes.
 */
package app.ui.model2

import app.analytics2.EntryPoint
import com.fenrorix.android.R
import kotlinx.parcelize.Parcelize

@Parcelize
data class Messages(val messagingThreadId: String?, override val entryPoint: EntryPoint?) :
    ButtonSizes(R.id.messagingThreadsFragment, "MessagingThreadsFragment")
