/*
 * Hosts a YouTube player in a fragment and replaces the library's stock UI with a custom controls
 * layout. Its views are looked up, bundled into a VideoControlsBinding and handed to the ready
 * listener. The playback position and player state outlive recreation: onSaveInstanceState writes
 * them and onViewCreated reads them back under the same keys. Orientation changes resize the
 * player and set or clear the full-screen title on playerHolder. The player view observes the view
 * lifecycle and is released when the view is destroyed, and the player is paused whenever the
 * fragment pauses.
 */
package app.ui.media

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.logging2.Logger3
import app.map.input.SerializableCompat
import app.ui.binding.GalleryYoutubeVideoBinding
import app.ui.binding.TextPairBinding
import app.ui.binding.VideoControlsBinding
import it.mivenia.android.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import v5.FragmentViewBindings
import youtube.player.PlayerViewListener

class YoutubeVideoFragment : Fragment(R.layout.gallery_youtube_video) {

    companion object

    /**
     * The first factory builds the binding from the fragment's root view, so it needs that view to
     * exist.
     */
    val binding: GalleryYoutubeVideoBinding by FragmentViewBindings.viewBinding(
        this,
        YoutubeBindingFactory(1),
        YoutubeBindingFactory.FACTORY
    )

    /**
     * Saved and restored under "current_time_millis", and starts at 0.
     */
    var currentTimeMillis = 0f
    lateinit var onYouTubePlayerReadyListener: VideoPlayerListener
    var youTubePlayer: YouTubePlayer? = null
    var playerHolder: VideoPlayerHolder? = null
    var visibilityListener: VisibilityListener? = null
    /**
     * UNSTARTED lasts only until onViewCreated, which replaces it with the restored state or
     * UNKNOWN.
     */
    var playerStatus: PlayerConstants.PlayerState = PlayerConstants.PlayerState.UNSTARTED
    val playerListener = PlayerViewListener(this, 2)
    val playerArgument = lazy(FragmentValueProvider(this, 0))
    /**
     * Read only in landscape and cast to String there, so a value of any other type throws
     * ClassCastException.
     */
    val fullScreenTitle = lazy(FragmentValueProvider(this, 1))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is preferred over a parent fragment, and the field stays null when neither
        // implements VisibilityListener. onViewCreated repeats this lookup because onDestroyView
        // clears the field.
        visibilityListener = when {
            requireActivity() is VisibilityListener -> requireActivity() as VisibilityListener
            parentFragment is VisibilityListener -> parentFragment as VisibilityListener
            else -> null
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateLayoutForOrientation(newConfig)
    }

    /**
     * Portrait wraps the player's height and clears the title, while landscape fills both
     * dimensions and shows the title. Any other orientation, or a null configuration, leaves
     * everything unchanged.
     */
    fun updateLayoutForOrientation(configuration: Configuration?) {
        when (configuration?.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                binding.playerView.updateLayoutParams { width = ViewGroup.LayoutParams.MATCH_PARENT; height = ViewGroup.LayoutParams.WRAP_CONTENT }
                playerHolder?.setFullScreenTitle(null)
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                binding.playerView.updateLayoutParams { width = ViewGroup.LayoutParams.MATCH_PARENT; height = ViewGroup.LayoutParams.MATCH_PARENT }
                playerHolder?.setFullScreenTitle(fullScreenTitle.value as String)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        visibilityListener = when {
            requireActivity() is VisibilityListener -> requireActivity() as VisibilityListener
            parentFragment is VisibilityListener -> parentFragment as VisibilityListener
            else -> null
        }
        viewLifecycleOwner.lifecycle.addObserver(binding.playerView)
        // With no bundle, or no saved entry, the position starts at 0.
        currentTimeMillis = savedInstanceState?.getFloat("current_time_millis", 0f) ?: 0f
        // With a bundle, API 34 and above read the state through SerializableCompat and older
        // versions use getSerializable. A value that isn't a PlayerState becomes UNKNOWN, and so
        // does a fresh start with no bundle.
        playerStatus = if (savedInstanceState != null)
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
                SerializableCompat.getPlayerState(savedInstanceState)
            else savedInstanceState.getSerializable("player_status")) as? PlayerConstants.PlayerState ?: PlayerConstants.PlayerState.UNKNOWN
        else PlayerConstants.PlayerState.UNKNOWN
        // Swaps the built-in UI for video_controls and returns that layout's root, which must be a
        // FrameLayout for the cast further down.
        val inflate = binding.playerView.inflateCustomPlayerUi(R.layout.video_controls)

        // Reports a view that the custom controls layout lacks
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(id)}")

        val fullScreenLayout = ViewBindings.findChildViewById<RelativeLayout>(inflate, R.id.llFullScreenLayout)
            ?: missingView(R.id.llFullScreenLayout)
        val muteButton = ViewBindings.findChildViewById<ImageView>(inflate, R.id.llFullScreenMute)
            ?: missingView(R.id.llFullScreenMute)
        val leftArrow = ViewBindings.findChildViewById<ImageView>(inflate, R.id.llFullScreenLeftArrow)
            ?: missingView(R.id.llFullScreenLeftArrow)
        // Views that are looked up but not kept (panel, playerSettingsView, tvFullScreenTitle,
        // epd_title) are still checked, so a layout that lacks them fails right here.
        ViewBindings.findChildViewById<View>(inflate, R.id.panel) ?: missingView(R.id.panel)
        ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.playerSettingsView)
            ?: missingView(R.id.playerSettingsView)
        val settingsBack = ViewBindings.findChildViewById<ImageView>(inflate, R.id.settingsBack)
            ?: missingView(R.id.settingsBack)
        val textPairView = ViewBindings.findChildViewById<View>(inflate, R.id.textPair)
            ?: missingView(R.id.textPair)
        // The textPair view must itself be a TextView. It is passed as both the root and the text
        // of the TextPairBinding.
        val textPairText = textPairView as TextView
        val textPair = TextPairBinding(textPairText, textPairText, 1)
        ViewBindings.findChildViewById<TextView>(inflate, R.id.tvFullScreenTitle)
            ?: missingView(R.id.tvFullScreenTitle)
        val rightArrow = ViewBindings.findChildViewById<ImageView>(inflate, R.id.ivRightArrow)
            ?: missingView(R.id.ivRightArrow)
        val indent = ViewBindings.findChildViewById<View>(inflate, R.id.epd_indent)
            ?: missingView(R.id.epd_indent)
        val settings = ViewBindings.findChildViewById<ImageView>(inflate, R.id.epd_settings)
            ?: missingView(R.id.epd_settings)
        val progress = ViewBindings.findChildViewById<ProgressBar>(inflate, R.id.epd_progress)
            ?: missingView(R.id.epd_progress)
        val seekBar = ViewBindings.findChildViewById<SeekBar>(inflate, R.id.epd_seekbar)
            ?: missingView(R.id.epd_seekbar)
        val startTime = ViewBindings.findChildViewById<TextView>(inflate, R.id.epd_start)
            ?: missingView(R.id.epd_start)
        val endTime = ViewBindings.findChildViewById<TextView>(inflate, R.id.epd_end)
            ?: missingView(R.id.epd_end)
        ViewBindings.findChildViewById<TextView>(inflate, R.id.epd_title) ?: missingView(R.id.epd_title)
        val back = ViewBindings.findChildViewById<ImageView>(inflate, R.id.epd_back)
            ?: missingView(R.id.epd_back)

        val controls = VideoControlsBinding(
            inflate as FrameLayout,
            fullScreenLayout,
            muteButton,
            leftArrow,
            settingsBack,
            textPair,
            rightArrow,
            indent,
            settings,
            progress,
            seekBar,
            startTime,
            endTime,
            back,
        )
        // Stored in the lateinit field before initialize receives it, so the field is set from
        // this point on.
        onYouTubePlayerReadyListener = VideoPlayerListener(this, controls)
        val playerView = binding.playerView
        // controls(0) turns off the IFrame player's own controls, leaving only the custom layout
        // on screen.
        val options = IFramePlayerOptions.Builder().controls(0).build()
        playerView.initialize(onYouTubePlayerReadyListener, options)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Logger3.debug("YoutubeVideoFragment", currentTimeMillis.toString())
        // These keys and value types must match what onViewCreated reads. The state is stored as a
        // Serializable and cast back on restore.
        outState.putFloat("current_time_millis", currentTimeMillis)
        outState.putSerializable("player_status", playerStatus)
    }

    override fun onDestroyView() {
        // Releases the player, drops the visibility listener, cancels the holder's pending
        // runnable and detaches playerListener from the player.
        binding.playerView.release()
        visibilityListener = null
        playerHolder?.let { it.handler.removeCallbacks(it.runnable) }
        youTubePlayer?.removeListener(playerListener)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Pauses playback each time the fragment pauses, and does nothing while no player is set.
        youTubePlayer?.pause()
    }
}
