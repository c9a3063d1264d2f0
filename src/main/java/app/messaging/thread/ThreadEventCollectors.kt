package app.messaging.thread

import ads.MultiDelegate
import android.net.Uri
import app.media.CaptureMode
import kotlinx.coroutines.coroutineScope
import q.CallAdvertiserPresenter

/*
 * The collectors the thread screen runs while it is started, each following one flow of its view
 * model into the screen.
 */

/** Follows the screen's navigation routes. */
internal suspend fun MessagingFragment.collectScreenEvents(
    viewModel: MessagingThreadDetailViewModel,
    presenter: CallAdvertiserPresenter,
    args: MultiDelegate,
    showSnackbar: (Int) -> Unit,
) = coroutineScope { CollectScreenEvents(this@collectScreenEvents).invoke(this) }

/** Follows the side effects about the thread's ad and advertiser. */
internal suspend fun MessagingFragment.collectAdEvents(
    viewModel: MessagingThreadDetailViewModel,
    presenter: CallAdvertiserPresenter,
    args: MultiDelegate,
    showSnackbar: (Int) -> Unit,
) = coroutineScope { CollectAdEvents(this@collectAdEvents).invoke(this) }

/** Follows the messages to open or download. */
internal suspend fun MessagingFragment.collectMessageEvents(
    viewModel: MessagingThreadDetailViewModel,
    openFile: (Uri?, String?) -> Unit,
) = coroutineScope { CollectMessageEvents(this@collectMessageEvents).invoke(this) }

/** Follows the refresh state of the thread (and the camera requests). */
internal suspend fun MessagingFragment.collectDetailEvents(
    viewModel: MessagingThreadDetailViewModel,
    openCamera: (CaptureMode) -> Unit,
) = coroutineScope { CollectDetailEvents(this@collectDetailEvents).invoke(this) }

/** Follows the requests to scroll to the newest message. */
internal suspend fun MessagingFragment.collectProfileEvents(
    viewModel: MessagingThreadDetailViewModel,
) = coroutineScope { CollectProfileEvents(this@collectProfileEvents).invoke(this) }
