package app.ui.binding

/** The binding of a saved search row, as the search list holders name it. */
typealias SearchItemBinding = it.mivenia.android.core.databinding.ChannelSender
