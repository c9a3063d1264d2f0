package app.ui.media

/**
 * Reads one of the arguments the gallery passes to a [YoutubeVideoFragment]: [kind] 0 is the
 * video to play ("video_url"), 1 the title shown in full screen ("counter_text", e.g. "2/5").
 */
class FragmentValueProvider(
    private val fragment: YoutubeVideoFragment,
    private val kind: Int,
) : () -> String? {

    override fun invoke(): String? = when (kind) {
        0 -> fragment.requireArguments().getString("video_url")
        1 -> fragment.requireArguments().getString("counter_text")
        else -> throw IllegalArgumentException("Unknown fragment value $kind")
    }
}
