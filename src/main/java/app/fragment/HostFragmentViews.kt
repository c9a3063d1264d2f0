package app.fragment

import android.view.View
import app.databinding.FragmentMessagesBinding
import it.mivenia.android.R

/**
 * Whether the host shows the thread list next to a detail pane, read once when first asked; a host
 * other than [MessagesFragment] is never embedded.
 */
val HostFragment.isEmbedded: Lazy<Boolean>
    get() = if (this is MessagesFragment) lazy { isEmbedded } else lazyOf(false)

/** The view binding of the host's layout. */
fun HostFragment.getBinding34(): FragmentMessagesBinding = (this as MessagesFragment).binding

/** The host's loading view, when its layout has one. */
val FragmentMessagesBinding.loadingView: View?
    get() = root.findViewById(R.id.loading_view)
