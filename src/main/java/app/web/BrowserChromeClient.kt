/*
 * Routes WebView chrome events to one of two owners picked by the constructor: a
 * WebViewBaseFragment (type 0) or a PlayerWebView (type 1), and each override casts `owner` back
 * to that type. For the fragment, a page's file chooser request is stored on the fragment and
 * answered later by its fileChooserLauncher result. A request that accepts images may also offer a
 * camera capture, whose output URI is parked in pendingUploadUri. For the player, custom
 * (fullscreen) views are reported to its fullscreenListener, and a 1×1 bitmap stands in for a
 * missing default poster.
 */
package app.web

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Parcelable
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.content.FileProvider
import app.content.ChoiceOwner
import app.content.ImageCaptureConfig
import app.logging2.Logger3
import app.usecase.AppServiceLocator
import app.util.ContextUtils
import java.io.File
import youtube.player.PlayerWebView

/** WebChromeClient implementation for standard WebView (type 0) and player WebView (type 1). */
class BrowserChromeClient private constructor(
    val owner: Any,
    private val type: Int
) : WebChromeClient() {

    // Standard WebView: handles the file chooser of web content, offering the camera for images
    constructor(fragment: WebViewBaseFragment) : this(fragment, 0)

    // Player WebView: video poster and fullscreen handling
    constructor(playerWebView: PlayerWebView) : this(playerWebView, 1)

    /**
     * Returning true tells the WebView this chooser is handled here, so fileChooser must get a
     * value later; the fragment's launcher result delivers it.
     */
    override fun onShowFileChooser(
        webView: WebView?,
        fileChooser: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams
    ): Boolean {
        when (type) {
            0 -> {
                fileChooserParams.getMode()
                // All accept types are joined with ", ", e.g. ["image/png", "image/jpeg"] gives
                // "image/png, image/jpeg"; the value is null when the page sends no accept types.
                val mimeType = fileChooserParams.acceptTypes?.joinToString()
                val fragment = owner as WebViewBaseFragment
                val context = fragment.requireContext()

                // A callback still pending from an earlier chooser is answered with null first, so
                // that request ends as cancelled before the new one replaces it.
                fragment.filePathCallback?.onReceiveValue(null)
                fragment.filePathCallback = fileChooser
                val intents = ArrayList<Intent>()

                // Cleared so a capture URI from an earlier request is not taken as belonging to
                // this one.
                fragment.pendingUploadUri = null

                // The camera is offered only when some accept type contains "image/"; a request
                // accepting only "application/pdf", or nothing at all, goes straight to the
                // gallery chooser.
                if (!mimeType.isNullOrEmpty() && mimeType.contains("image/")) {
                    val imageConfig = ImageCaptureConfig.INSTANCE
                    val authority = AppServiceLocator.config.supportUrl
                    // intent stays null when the device has no camera, or when no image file could
                    // be created.
                    val intent: Intent? = if (context.packageManager.hasSystemFeature("android.hardware.camera.any")) {
                        val captureIntent = Intent("android.media.action.IMAGE_CAPTURE")
                        val file: File? = try {
                            ContextUtils.createImageFile(context, imageConfig)
                        } catch (e: Exception) {
                            Logger3.error(
                                "WebViewBaseFragment",
                                "WebViewBaseFragment - openFileInput: cannot create image file",
                                e
                            )
                            fragment.pendingUploadUri = null
                            null
                        }
                        if (file != null) {
                            // The file is exposed through FileProvider under the configured
                            // authority, and the same URI is kept on the fragment as
                            // pendingUploadUri.
                            val uri = FileProvider.getUriForFile(context, authority, file)
                            fragment.pendingUploadUri = uri
                            // "output" is the extra under which the capture activity is told where
                            // to write the full-size photo.
                            captureIntent.putExtra("output", uri)
                        } else {
                            // With no file the capture intent is dropped, so only the gallery is
                            // offered.
                            Logger3.log("openCameraApp", "Cannot create image file", null, null, false)
                            null
                        }
                    } else {
                        null
                    }
                    if (intent != null)
                        intents.add(intent)
                }

                var i = ContextUtils.createGalleryIntent(ChoiceOwner.galleryOwner)
                // The gallery intent becomes the chooser's main target; any camera intent is added
                // as an extra initial choice.
                i = Intent.createChooser(i, null)
                if (intents.isNotEmpty()) {
                    i.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toTypedArray<Parcelable>())
                }
                // Nothing is returned to the page here; the launcher's result callback passes the
                // chosen URIs to filePathCallback.
                fragment.fileChooserLauncher.launch(i, null)
                return true
            }
            1 -> {
                // The player WebView keeps the default chooser behaviour.
                return super.onShowFileChooser(webView, fileChooser, fileChooserParams)
            }
        }
        return super.onShowFileChooser(webView, fileChooser, fileChooserParams)
    }

    override fun onHideCustomView() {
        when (type) {
            0 -> {
                super.onHideCustomView()
            }
            1 -> {
                // The default handling runs first, and only then is the listener told that
                // fullscreen has ended.
                super.onHideCustomView()
                val playerWebView = owner as PlayerWebView
                playerWebView.fullscreenListener.onExitFullscreen()
            }
        }
    }

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        when (type) {
            0 -> {
                super.onShowCustomView(view, callback)
            }
            1 -> {
                super.onShowCustomView(view, callback)
                val playerWebView = owner as PlayerWebView
                // The lambda lets the listener leave fullscreen by calling back into the WebView's
                // CustomViewCallback.
                playerWebView.fullscreenListener.onEnterFullscreen(view) { callback.onCustomViewHidden() }
            }
        }
    }

    override fun getDefaultVideoPoster(): Bitmap? {
        when (type) {
            0 -> {
                return super.getDefaultVideoPoster()
            }
            1 -> {
                // The player never gets a null poster: when there is no default, a 1×1 RGB_565
                // bitmap is used.
                return super.getDefaultVideoPoster() ?: Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565)
            }
        }
        return super.getDefaultVideoPoster()
    }

}
