package webplayer

import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import player.YouTubePlayer

/**
 * The YouTube player that runs in [webView]: each call becomes a call of the player page's
 * JavaScript function of the same name, made on the main thread through [handler].
 */
open class WebPlayerBridge(private val webView: WebView) : YouTubePlayer {

    /** Posts the calls to the web view's (main) thread. */
    @JvmField
    val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Calls the page function [function] with [args] on [handler]'s thread; strings are quoted,
     * other values are written as they print.
     */
    fun invokeFunction(handler: Handler, function: String, args: Array<Any>) {
        val arguments = args.joinToString(",") { argument ->
            if (argument is String) "'" + argument.replace("\\", "\\\\").replace("'", "\\'") + "'" else argument.toString()
        }
        handler.post { webView.loadUrl("javascript:$function($arguments)") }
    }

    /** Loads [videoId] and starts playing it at [startSeconds]. */
    fun loadVideo(videoId: String, startSeconds: Float) {
        invokeFunction(handler, "loadVideo", arrayOf(videoId, startSeconds))
    }

    /** Loads the thumbnail of [videoId], ready to play from [startSeconds] without playing it. */
    fun cueVideo(videoId: String, startSeconds: Float) {
        invokeFunction(handler, "cueVideo", arrayOf(videoId, startSeconds))
    }
}
