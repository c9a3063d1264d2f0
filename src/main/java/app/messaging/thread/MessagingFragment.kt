/*
 * Hosts a chat thread as a Compose screen driven by MessagingThreadDetailViewModel and carries out
 * the side effects that screen asks for: opening downloaded files, launching the camera and
 * pickers, phone actions and report results. onCreate sets up the attachment-option result
 * listener and the call presenter. onViewCreated switches the window to resize for the keyboard,
 * saving the old mode for onDestroyView to restore. It also starts the event collectors, which run
 * only while the view is started. onStart registers the download broadcast receiver and onStop
 * unregisters it, so those two must stay paired. Result launchers are fields because
 * registerForActivityResult must run before the fragment is created.
 */
package app.messaging.thread

import android.app.Activity
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.R
import app.ad.RefreshCollapsedBanner
import app.advertiser.PhoneActionHandler
import app.advertiser.TextActions
import app.analytics2.EntryPoint
import q.CallAdvertiserPresenter
import app.capture.VideoCaptureMode
import app.core.DataHolder
import app.fragment.HostFragment
import app.fragment.isEmbedded
import app.lifecycle.DataLoader
import app.logging2.Logger3
import app.main.HomeCallbacks
import app.main.ProgressDialogController
import app.math2.renderChatRoute
import app.media.CaptureMode
import app.messaging.compose.ComposerUtils
import app.navigation.Navigator
import app.storage.ContextUtils
import app.tracking.DataLoaderFactory
import app.usecase.AppServiceLocator
import app.util.CursorUtils
import ads.MultiDelegate
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.io.File
import javax.inject.Inject

@AndroidEntryPoint
class MessagingFragment(private val args: MultiDelegate) : Fragment(), TextActions,
    HomeCallbacks by ProgressDialogController(null) {

    private val defaults = ThreadDefaults
    /**
     * Created on first access and scoped to this fragment; the factory's initializer supplies the
     * instance, cast to MessagingThreadDetailViewModel.
     */
    internal val viewModel: MessagingThreadDetailViewModel by viewModels {
        viewModelFactory {
            initializer { app.dispatch4.SwitchFunction(this@MessagingFragment, 18).invoke(null) as MessagingThreadDetailViewModel }
        }
    }

    /** The view model whose navigation routes this screen follows: the thread detail one. */
    internal val routeViewModel: MessagingThreadDetailViewModel
        get() = viewModel
    /**
     * Lazy because it needs requireContext(), which fails before attach; first touched in onStart.
     * Download results come back through showSnackbar.
     */
    private val downloadReceiver by lazy { DownloadReceiver(requireContext(), ::showSnackbar) }
    /**
     * Reads the view model's flag once, on first access, and keeps that value for the fragment's
     * lifetime.
     */
    private val isLoadingMore: Boolean by lazy { viewModel.isLoadingMore.value }
    private val attachmentLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ThreadResultCallback(this, 1))
    /**
     * Its results and the report launcher's both go through ThreadResultCallback, each with its
     * own code.
     */
    private val mediaLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ThreadResultCallback(this, 1))
    /** Opens the gallery or the file picker; what is picked comes back as media. */
    internal val galleryLauncher: ActivityResultLauncher<Intent>
        get() = mediaLauncher
    /**
     * Launched only by openCamera, which stores the output file's URI on the view model before
     * launch, because the camera writes to EXTRA_OUTPUT instead of returning the image.
     */
    private val cameraLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ThreadResultCallback(this, 2))
    /**
     * One instance is made lazily, and onViewCreated adds it to each new view lifecycle, so it
     * follows the view rather than the fragment.
     */
    private val lifecycleObserver: DataLoader by lazy(DataLoaderFactory::create)
    private val phoneActionHandler by lazy { PhoneActionHandler(this) }

    @Inject
    lateinit var navigator: Navigator

    /** Resolves the site links that the thread's messages open in the app; injected with the navigator. */
    @Inject
    lateinit var urlResolverRepository: resolver.UrlResolverRepository

    /** The messaging API of the app's client, that the thread's view model is built on. */
    val messagingSource: messaging.request.MessagingApi by lazy { app.concurrency.ActivityNavigator.createMessagingApi() }

    /**
     * Set in onCreate; onStop and the event collectors use it, so they depend on onCreate having
     * run first.
     */
    internal lateinit var callAdvertiserPresenter: CallAdvertiserPresenter

    /**
     * Opens the report screen of the chat's other participant; a report sent there (an OK result)
     * shows the thread blocked, and is passed on as the result of the hosting activity, so the
     * screens behind it reload.
     */
    internal val componentManager: androidx.activity.result.ActivityResultLauncher<Intent> =
        registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) { result ->
            ThreadResultCallback(this, 0).onActivityResult(result)
            if (result.resultCode == Activity.RESULT_OK) {
                activity?.setResult(Activity.RESULT_OK)
            }
        }

    /** Downloads the documents sent in the chat, and opens them once downloaded. */
    internal val documentDownloader: DocumentDownloader
        get() = DocumentDownloader(this)

    /** Opens the downloaded document [uri] of type [mimeType]; see [openFile]. */
    internal fun openDocument(uri: Uri?, mimeType: String?) = openFile(uri, mimeType)

    /**
     * TextActions callback: the submitted text is a phone number, handed to the handler's call
     * action.
     */
    override fun onTextSubmitted(number: String) {
        phoneActionHandler.onCallNumber(number)
    }

    /**
     * The number is handed to the handler's text action.
     */
    override fun onTextChanged(number: String) {
        phoneActionHandler.onTextNumber(number)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Uses key "101", the same key that onViewCreated passes with each picker request; the
        // bundle goes to the view model.
        setFragmentResultListener("101") { _, bundle ->
            viewModel.onAttachmentOptionSelected(bundle)
        }

        callAdvertiserPresenter = CallAdvertiserPresenter(
            phoneActions = this,
            contactService = CursorUtils.createTaggedDelegate(),
            tracker = ComposerUtils.createIndexer(requireContext())
        ).apply {
            // The entry point is set once, right after construction, so the presenter's calls are
            // tagged as coming from messaging.
            entryPoint = EntryPoint.Message
        }

    }

    /**
     * Stays null until onViewCreated saves the activity's mode; onDestroyView restores it only
     * when it is non-null.
     */
    private var savedSoftInputMode: Int? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View {
        val composeView = ComposeView(requireContext()).apply {
            // The composition is disposed with the fragment's view lifecycle, not on detach, so it
            // lives exactly as long as the view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                RefreshCollapsedBanner(
                    provider = AppServiceLocator.provider.themeFactory,
                    isEmbedded = false
                ) {
                    // Relies on the composition's context being the activity, that is, the
                    // fragment context the ComposeView was built with.
                    val activity = LocalContext.current as Activity
                    val viewModel = this@MessagingFragment.viewModel
                    val isLoadingMore = this@MessagingFragment.isLoadingMore
                    // Counts as not embedded when there is no HostFragment parent or its flag has
                    // no value.
                    val isEmbedded = (parentFragment as? HostFragment)?.isEmbedded?.value ?: false
                    // Back navigation is only offered when the thread is not embedded in a host screen.
                    val onBack = if (!isEmbedded && activity is AppCompatActivity) activity.onBackPressedDispatcher::onBackPressed else null
                    renderChatRoute(
                        viewModel = viewModel,
                        isLoadingMore = isLoadingMore,
                        onBack = onBack,
                        onAttachClick = this@MessagingFragment::addAttachments,
                        null
                    )
                }
            }
        }
        return composeView
    }

    /**
     * Only notifies the view model; the view model answers through attachmentOptionsRequests,
     * collected in onViewCreated.
     */
    private fun addAttachments() {
        viewModel.onAddAttachmentsClick()
    }

    override fun onDestroyView() {
        // Restored before super so the activity's other screens get their keyboard mode back when
        // this view goes away.
        val savedMode = savedSoftInputMode
        if (savedMode != null) {
            requireActivity().window?.setSoftInputMode(savedMode)
        }
        super.onDestroyView()
    }

    private fun showSnackbar(resultCode: Int) {
        // Example: result code 0 picks the pair (1, success text); any other code, such as 16,
        // picks (2, failure text).
        val (colorRes, textRes) = if (resultCode == 0) {
            1 to R.string.msg_document_download_success
        } else {
            2 to R.string.msg_document_download_failed
        }

        val rootView = requireView()

        val snackBar =
            Snackbar.make(rootView, rootView.resources.getText(textRes), Snackbar.LENGTH_SHORT)
        val customSnackView = snackBar.view

        // The snackbar and its view are wrapped together so the style is applied to that view.
        val snackbarStyler = DataHolder(snackBar, customSnackView)
        snackbarStyler.applySnackbarStyle(colorRes)
        snackbarStyler.dismissSnackbar()

    }

    override fun onStart() {
        super.onStart()

        // Registered on the application context because onStop unregisters from that same context;
        // the filter covers finished downloads and taps on the download notification.
        val applicationContext = downloadReceiver.context.applicationContext
        val filter = IntentFilter().apply {
            addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED)
        }
        ContextCompat.registerReceiver(
            applicationContext,
            downloadReceiver.receiver,
            filter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onStop() {
        // Cleared on every stop, so a refresh in progress does not stay flagged while the screen
        // is hidden.
        viewModel.isRefreshing.value = false

        // Must follow a matching onStart registration; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        downloadReceiver.context.applicationContext.unregisterReceiver(downloadReceiver.receiver)
        callAdvertiserPresenter.unsubscribe()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Added per view, so observing stops with this view's lifecycle.
        viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)

        val activity = requireActivity()
        // The old mode is saved before being replaced with ADJUST_RESIZE, which makes the window
        // shrink above the keyboard.
        savedSoftInputMode = activity.window.attributes.softInputMode
        activity.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        viewLifecycleOwner.lifecycleScope.launch {
            // All the collectors below are cancelled when the view stops and relaunched on start,
            // so no event is handled while the screen is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Screen and ad events share the presenter, args and snackbar callback; message
                // events open files, and detail events open the camera.
                launch { collectScreenEvents(viewModel, callAdvertiserPresenter, args, ::showSnackbar) }
                launch { collectAdEvents(viewModel, callAdvertiserPresenter, args, ::showSnackbar) }
                launch { collectMessageEvents(viewModel, ::openFile) }
                launch { collectDetailEvents(viewModel, ::openCamera) }
                launch { collectProfileEvents(viewModel) }
                // The attach button shows the attachment options; the option picked opens its picker.
                launch { viewModel.attachmentOptionsRequests.collect { app.dispatch.AdDetailFunctionReference(0, this@MessagingFragment, MessagingFragment::class.java, "addAttachments", "addAttachments()V", 0, 26).invoke() } }
                // Each file type emitted goes into a bundle under "file_type" and is passed with
                // key "101", the key the onCreate listener reads.
                launch { viewModel.attachmentPickerRequests.collect { search2.SearchActionHandler(this@MessagingFragment, 12)("101", androidx.core.os.bundleOf("file_type" to it)) } }
            }
        }
    }

    private fun openFile(uri: Uri?, mimeType: String?) {
        // Without a URI, the system's downloads list is opened instead.
        if (uri == null) {
            startActivity(Intent(DownloadManager.ACTION_VIEW_DOWNLOADS))
            return
        }
        try {
            val openIntent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, mimeType)
                // The read grant lets the viewing app read a content URI it has no permission of
                // its own for.
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startActivity(openIntent)
        } catch (e: ActivityNotFoundException) {
            // Example: a file type that no installed app can view lands on the downloads list
            // instead of failing.
            startActivity(Intent(DownloadManager.ACTION_VIEW_DOWNLOADS))
        }
    }

    internal fun openCamera(mediaConfig: CaptureMode) {
        val ctx = requireContext()
        // The authority must match the FileProvider that the app declares, or getUriForFile
        // throws.
        val authority = AppServiceLocator.getConfig().fileProviderAuthority

        val cameraIntent: Intent? = if (ctx.packageManager
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
        ) {
            // VideoCaptureMode records video; every other capture mode takes a photo.
            val intent = when (mediaConfig) {
                is VideoCaptureMode -> Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                else -> Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            }

            // A failure to create the file is logged and gives null, so no intent is launched.
            val photoFile: File? = try {
                ContextUtils.createMediaFile(ctx, mediaConfig)
            } catch (e: Exception) {
                Logger3.d("Messaging", "%s", args = arrayOf(e.message))
                null
            }

            if (photoFile != null) {
                val photoUri = FileProvider.getUriForFile(ctx, authority, photoFile)
                viewModel.cameraImageUri = photoUri
                // putExtra returns the intent itself, so it becomes this branch's value and thus
                // cameraIntent; the else branch yields null.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            } else {
                Logger3.d("openCameraApp", "Cannot create image file")
                null
            }
        } else null

        // Launches nothing when the device has no camera or the file could not be made.
        cameraIntent?.let {
            cameraLauncher.launch(it, null)
        }
    }


}
