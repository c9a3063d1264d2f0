/*
 * Builds a GalleryYoutubeVideoBinding for a fragment by finding the player view inside the
 * fragment's root view. The kind given at construction chooses the result: 0 returns Unit and
 * ignores its argument, and any other kind builds the binding.
 */
package app.ui.media

import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.ui.binding.GalleryYoutubeVideoBinding
import it.mivenia.android.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

class YoutubeBindingFactory(val kind: Int) : (Any) -> Any {

    companion object {
        @JvmField
        val FACTORY = YoutubeBindingFactory(0)
    }

    override fun invoke(res: Any): Any {
        return when (kind) {
            // The shared FACTORY instance has kind 0, so it always takes this branch.
            0 -> Unit
            else -> {
                val fragment = res as Fragment
                // requireView throws if the fragment has no view yet. A missing playerView child
                // raises a NullPointerException that names the resource.
                val view = fragment.requireView()
                val playerView = ViewBindings.findChildViewById<YouTubePlayerView>(view, R.id.playerView)
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.playerView)}")
                GalleryYoutubeVideoBinding(view as FrameLayout, playerView)
            }
        }
    }
}
