/*
 * Turns values from the fragment's view-model flows into screen actions, and kind decides how each
 * emitted value is cast and handled: 0 navigation, 1 a dialog, 2 opening or downloading a
 * document, 3 opening the router or dismissing, 4 resetting the compose list. Each Collect* class
 * in this package builds one instance with a fixed kind. The collector keeps no state of its own;
 * it reads the fragment's view models, call presenter and document downloader. The fragment must
 * be attached when a value arrives, since several branches call require* methods that throw
 * otherwise.
 */
package app.messaging.thread

import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.os.Environment
import app.ads.CallAdvertiserDialog
import app.concurrency.ActivityNavigator
import app.fragment.ComposeFragment
import app.fragment.HostFragment
import app.fragment.MessagesFragment
import app.handlers.ContextUtils
import app.label.ItemLabelSource
import app.logging.Logger
import app.navigation.AdDetail
import app.navigation.CallAdvertiser
import app.navigation.ExternalUrl
import app.navigation.ImageGallery
import app.navigation.NavigationAction
import app.navigation.ReportUser
import app.ui.SnackbarWrapper
import chat.DocumentMessage
import com.google.android.gms.internal.measurement.T1_2
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import it.mivenia.android.R
import it.mivenia.android.ad.detail.presentation.AdDetailActivity
import it.mivenia.android.media.gallery.GalleryActivity
import it.mivenia.android.messaging.report.presentation.ReportUserActivity
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

/**
 * kind must match the value type of the flow being collected; a kind outside 0 to 4 makes emit do
 * nothing.
 */
class ScreenEventCollector(
    val fragment: MessagingFragment,
    val kind: Int,
) : FlowCollector<Any?>
{
    /**
     * Resolves both paths canonically, so ".." segments are followed before the comparison. For
     * example, base /dl and file /dl/../x.pdf give /x.pdf, which is rejected. The appended
     * separator stops a sibling such as /dl2/a from matching /dl, and the directory itself does
     * not count as inside.
     */
    private fun isInsideDirectory(directory: File, file: File): Boolean
    {
        val basePath = directory.canonicalPath
        val filePath = file.canonicalPath
        return filePath.startsWith(basePath.trimEnd(File.separatorChar) + File.separator)
    }
    /**
     * An exception here, such as a failed cast, propagates out of collect and ends the collecting
     * coroutine.
     */
    override suspend fun emit(value: Any?)
    {
        when (this.kind)
        {
            0 ->
            {
                // The cast throws for null or any other type; a NavigationAction of a type not
                // listed below passes through with no effect.
                val navAction = value as NavigationAction
                when(navAction)
                {
                    is AdDetail ->
                    {
                        fragment.startActivity(AdDetailActivity.newIntent(fragment.requireContext(), navAction.ad, null, ItemLabelSource.Message))
                    }

                    is ReportUser ->
                    {
                        // The thread travels in the messaging_thread extra, and ActivityNavigator
                        // launches the intent with the fragment's component manager.
                        ActivityNavigator.launch(fragment.componentManager, T1_2.h(fragment.requireContext(), ReportUserActivity::class.java)
                            .putExtra("messaging_thread", navAction.thread),
                            fragment.requireActivity())
                    }

                    is ExternalUrl ->
                    {
                        // Uses context instead of requireContext, so a detached fragment skips the
                        // URL instead of throwing.
                        fragment.context?.let { ContextUtils.openUrl(it, navAction.url) }
                    }

                    is ImageGallery ->
                    {
                        // The same URL list fills both the full-size and thumbnail extras; with
                        // index 2 the gallery opens on the third image.
                        val photoList: List<String> = navAction.imageMessage.images.map { it.url }
                        fragment.startActivity(Intent(fragment.requireContext(), GalleryActivity::class.java).apply {
                            putStringArrayListExtra("items", ArrayList(photoList))
                            putStringArrayListExtra("thumbs", ArrayList(photoList))
                            putExtra("photo_start_position", navAction.index)
                        })
                    }

                    is CallAdvertiser ->
                    {
                        // Exactly one number goes straight to the presenter; zero or several
                        // numbers go to the chooser dialog.
                        if (navAction.phones.size == 1)
                        {
                            val context = fragment.context
                            // Without a context the SIM counts as not ready instead of throwing.
                            val simReady = context != null && ContextUtils.isSimReady(context)
                            val callPresenter = fragment.callAdvertiserPresenter
                            // These fields on the shared presenter are overwritten before each
                            // onCallClicked call.
                            callPresenter.estateId = navAction.adInfo
                            callPresenter.callSourceSnakePlural = navAction.advertiserInfo
                            callPresenter.onCallClicked(navAction.phones.first(), simReady)
                        }
                        else
                        {
                            // Skipped when the fragment has no activity.
                            fragment.activity?.let { CallAdvertiserDialog.show(it, ArrayList(navAction.phones), navAction.adInfo, navAction.advertiserInfo, ItemLabelSource.Message) }

                        }
                    }
                }
            }
            // The emitted value is ignored; each emission builds and shows a new dialog, so rapid
            // emissions stack dialogs.
            1 ->
            {
                fragment.context?.let { context ->
                    with(MaterialAlertDialogBuilder(context)) {
                        setTitle(R.string.params)
                        setMessage(R.string.save_image_to_disk_message)
                        // With cancel disabled, back and outside taps do nothing, so OK is the
                        // only way to close it.
                        setCancelable(false)
                        setPositiveButton(android.R.string.ok) { dialog, _ ->
                            dialog.dismiss()
                        }
                        create().show()
                    }
                }
            }
            // The cast throws unless the value is a DocumentMessage.
            2 ->
            {
                val document = value as DocumentMessage
                val downloader = fragment.documentDownloader
                val source = Uri.parse(document.attachment.url)
                val fileName = document.attachment.fileName
                val downloadManager = downloader.downloadManager
                // Only successful downloads are searched, so a pending or failed download of the
                // same URL is not matched and another request is enqueued; the !! throws if query
                // returns null.
                val cursor = downloadManager.query(DownloadManager.Query().setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL))!!
                // Look for an already completed download of the same document
                val downloadId: Long? = CursorCloseable(cursor).use { closeable ->
                    var found: Long? = null
                    // Stops at the first matching row; an empty cursor leaves downloadId null.
                    while (found == null && cursor.moveToNext())
                    {
                        val row = closeable.cursor
                        // A row with a null uri cannot match, since source is always a parsed Uri;
                        // Uri equality compares the string forms.
                        val rowUri = if (row.getString(row.getColumnIndexOrThrow("uri")) == null) null
                            else Uri.parse(row.getString(row.getColumnIndexOrThrow("uri"))!!)
                        if (rowUri == source)
                        {
                            found = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
                        }
                    }
                    found
                }
                // The snackbar and openDocument go through the downloader's fragment, which must
                // have a view when a new download starts.
                val owner = downloader.fragment
                if (downloadId != null)
                {
                    owner.openDocument(downloadManager.getUriForDownloadedFile(downloadId), downloadManager.getMimeTypeForDownloadedFile(downloadId))
                }
                else
                {
                    val downloadsDir = downloader.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                    val file = File(downloadsDir, fileName)
                    // A fileName such as "../x.pdf" resolves outside the folder and returns
                    // without downloading; the only trace is the warning.
                    if (downloadsDir != null && !isInsideDirectory(downloadsDir, file))
                    {
                        Logger.warn("DownloadManager", "Invalid file name")
                        return
                    }
                    val directory = file.parentFile
                    // A failed mkdirs only logs, and the request is still enqueued.
                    if (directory != null && !directory.exists() && !directory.mkdirs())
                    {
                        Logger.warn("DownloadManager", "Directory not created")
                    }
                    val request = DownloadManager.Request(source)
                    request.setDestinationUri(Uri.fromFile(file))
                    request.setTitle(fileName)
                    // The notification stays visible while the download runs and after it
                    // completes.
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    val view = owner.requireView()
                    // The indefinite snackbar stays until it is dismissed or replaced elsewhere.
                    val snackbar = Snackbar.make(view, view.resources.getText(R.string.download_in_progress), Snackbar.LENGTH_INDEFINITE)
                    val snackbarWrapper = SnackbarWrapper(snackbar, snackbar.view)
                    snackbarWrapper.setStyle(0)
                    snackbarWrapper.show()
                    // The returned id is discarded; once the download succeeds, a later tap finds
                    // it through the query above.
                    downloadManager.enqueue(request)
                }
            }
            // The cast throws on null; true opens the router on the hosting activity, false
            // dismisses the fragment.
            3 ->
            {
                if (value as Boolean)
                {
                    fragment.router.open(fragment.requireActivity())
                }
                else
                {
                    fragment.dismiss()
                }
            }
            4 ->
            {
                // A false value does nothing.
                if (value as Boolean)
                {
                    // The OK result is set even when no ComposeFragment is found; the cast to
                    // MessagesFragment throws if the HostFragment parent is of another type.
                    fragment.requireActivity().setResult(Activity.RESULT_OK)
                    (fragment.parentFragment as? HostFragment)?.let {
                        ((it as MessagesFragment).childFragmentManager.findFragmentById(R.id.list_fragment_container) as? ComposeFragment)?.let { composeFragment ->
                            val viewModel = composeFragment.viewModel
                            // A caller that finds the flag already true skips this reset instead
                            // of waiting for the other one.
                            val resetting = viewModel.isResetting
                            // Only one reset may run at a time
                            if (resetting.compareAndSet(false, true))
                            {
                                // Clearing the cached items and invalidating the paging source
                                // makes the list load again from the start; a null pagingSource
                                // means only the clear happens.
                                viewModel.loadedItems.clear()
                                viewModel.pagingSource?.invalidate()
                                // Released as soon as invalidate returns, not when the reload
                                // finishes.
                                resetting.set(false)
                            }
                        }
                    }
                    // Taken back once handled, so the next true (a reply sent, a newer message
                    // read) resets the list again.
                    fragment.viewModel.shouldScrollToBottom.value = false
                }
            }
        }
    }
}
