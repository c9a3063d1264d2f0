package app.video

import android.view.View
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding

/** View binding of a video row: its progress bar, whose value is the playback position in seconds. */
class VideoItemBinding(private val rootView: View, @JvmField val progressBar: ProgressBar) : ViewBinding {
    override fun getRoot(): View = rootView
}
