package app.messaging.thread

import app.analytics2.AnalyticsManager
import analytics.SendQueue
import android.content.ContentResolver
import android.net.Uri
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.messaging.usecase.MessagesUseCase
import app.user.repository.MessagingRepositoryImpl
import app.core.MultiPurposeHelper
import app.usecases.ThreadUseCase
import data.MediaRepository
import data.MessagingService
import dispatcher.DispatcherProvider
import events.AttachmentsSentEvent
import events.MessageSentEvent
import events.QuickReplySentEvent
import file.getFileInfo
import it.mivenia.android.messaging.data.model.Attachment
import it.mivenia.android.model.entity.User
import items.MessageItem
import items.MultipleQuickReplyItem
import items.QuickReplyItem
import items.SingleQuickReplyItem
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import app.ads.model.BlockedByUser
import model.MessageDirection
import app.ads.model.MessageType
import app.ads.model.MessagingThread
import okhttp3.MediaType.Companion.toMediaType
import paging.PageLoader
import repository.MessagingRepository
import resolver.UrlResolverRepository
import result.Failure
import app.usecase.Success
import app.login2.UserManager
import viewmodel.ScopedViewModel
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean

class MessagingThreadDetailViewModel(
    userManager: UserManager,
    private val threadRepository: MessagingRepository,
    internal val args: MessagingThread,
    private val urlResolverRepository: UrlResolverRepository,
    private val sendService: MessagingService,
    private val attachmentRepository: MessagingRepository,
    private val mediaRepository: MediaRepository,
    private val sendQueue: SendQueue,
    private val dispatcherProvider: DispatcherProvider
) : ScopedViewModel() {

    /**
     * The thread screen's view model as its factory builds it: the thread's messages and media go
     * through the use cases, messages are sent through the messaging repository [messagingUseCase]
     * holds, the sent-message events carry [entryPoint].
     */
    constructor(
        accountRepository: UserManager, threadMessagesUseCase: MessagesUseCase, thread: MessagingThread,
        urlResolverRepository: UrlResolverRepository, messagingUseCase: MultiPurposeHelper, messagesUseCase: MessagesUseCase,
        threadUseCase: ThreadUseCase, entryPoint: SendQueue, @Suppress("UNUSED_PARAMETER") dispatchers: app.delegate.BatchSizer,
    ) : this(
        accountRepository, threadMessagesUseCase.repository, thread, urlResolverRepository,
        MessagingService(messagingUseCase.primary as MessagingRepositoryImpl, accountRepository),
        messagesUseCase.repository, threadUseCase, entryPoint, DispatcherProvider.get(),
    )

    /**
     * Built from the thread screen's binding: the messaging repository ([app.core.DataHolder.first]) and
     * the signed-in user's manager ([app.core.DataHolder.second]); links resolve through the app's URL
     * resolver. The screen's [conditions] strings are not kept by the view model.
     */
    constructor(binding: app.core.DataHolder, thread: MessagingThread, @Suppress("UNUSED_PARAMETER") conditions: Array<String>) : this(
        binding.second as UserManager, MessagesUseCase(binding.first as MessagingRepositoryImpl, binding.second as UserManager).repository,
        thread, app.di.AppSingletons.urlResolver(app.usecase.AppServiceLocator.getApplication()),
        MessagingService(binding.first as MessagingRepositoryImpl, binding.second as UserManager),
        MessagesUseCase(binding.first as MessagingRepositoryImpl, binding.second as UserManager).repository,
        ThreadUseCase(binding.first as MessagingRepositoryImpl, binding.second as UserManager, false), null, DispatcherProvider.get(),
    )

    private val analyticsManager = AnalyticsManager

    /** Where a report of the other user goes: the signed-in user's manager and the messaging repository. */
    internal val featureCenter = FeatureCenter(userManager, sendService.repository)

    /** The signed-in user ([features]) and the repository that sends the user reports ([ads]). */
    internal class FeatureCenter(val features: UserManager, val ads: MessagingRepositoryImpl)

    /** Whether the other user is blocked in this thread, as its status now says. */
    internal val isBlocked: Boolean
        get() = threadStatus.value == BlockedByUser

    /** The analytics the thread's actions are tracked with. */
    val tracker get() = analyticsManager

    /**
     * Building the view model fails if no user is signed in.
     */
    val currentUser: User = requireNotNull(userManager.findCurrentUser())

    var initialized: Boolean = false

    /**
     * Starts false. It is not read anywhere in this class.
     */
    private val loadingGuard = AtomicBoolean(false)

    /** Set once marking the thread as read has started, so later requests do not start it again. */
    val markReadStarted: AtomicBoolean
        get() = loadingGuard

    private val messagesState = MutableStateFlow(emptyMap<String, MessageItem>())

    val attachments = MutableStateFlow(emptyList<Attachment>())

    internal val pendingMessages: LinkedList<MessageItem> = LinkedList()

    /**
     * The loader is seeded with the thread's unread count.
     */
    private val pageLoader = PageLoader(args.unreadCount)

    /** The first page's size, handed once to the message pages of [pagingSource]. */
    val initialPageEvent = Event<Int?>(pageLoader.initialLoadSize(20))

    /** The thread's message pages are read with the signed-in user and the messaging service. */
    val repository = usecases.GetPaginatedThreadMessages(account.AccountInteractor(userManager), sendService.repository)

    /** The thread, as the message pages read it. */
    val threadArgs: MessagingThread
        get() = args

    /** The message pages built last. */
    var pagingSource: ThreadMessagesPagingSource? = null

    /** The message pages shown last; they are loaded again once a reply went, so that it shows. */
    private var messagePages: MessagesPagingSource? = null

    // Paged messages from the thread merged with the locally kept ones
    val messages = combine(
        Pager(PagingConfig(20, 20)) { MessagesPagingSource(this).also { messagePages = it } }.flow
            .map { pagingData -> toMessageItems(pagingData) }
            .map { pagingData -> withSeparators(pagingData) }
            .cachedIn(viewModelScope),
        messagesState.map { state -> toLocalMessages(state) }
    ) { pagingData, localMessages ->
        mergeMessages(pagingData, localMessages)
    }.distinctUntilChanged()

    /**
     * This is fixed at construction. A later change to threadStatus does not update it.
     */
    val isReadOnly: Boolean = args.status == BlockedByUser

    /**
     * With one replay slot and DROP_OLDEST, emitting never suspends and a late collector still
     * gets the latest effect, while older ones are lost.
     */
    private val sideEffects = MutableSharedFlow<SideEffect>(1, 1, BufferOverflow.DROP_OLDEST)

    val sideEffectsFlow = sideEffects.asSharedFlow()

    private val toastEvents = MutableSharedFlow<chat.DocumentMessage>(0, 1, BufferOverflow.DROP_OLDEST)

    val toastEventsFlow = toastEvents.asSharedFlow()

    internal val isLoadingMore: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val isLoadingMoreFlow: StateFlow<Boolean> = isLoadingMore.asStateFlow()

    internal val isRefreshing: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val isRefreshingFlow: StateFlow<Boolean> = isRefreshing.asStateFlow()

    /** Whether the spinner shows: the thread's messages are loading again. */
    val loadingVisible: MutableStateFlow<Boolean> get() = isRefreshing

    /** Sends the screen to [destination], see [sendEvent]. */
    fun navigate(destination: Any) = sendEvent(destination)

    val shouldScrollToBottom: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val shouldScrollToBottomFlow: StateFlow<Boolean> =
        shouldScrollToBottom.asStateFlow()

    val draftText = MutableStateFlow("")
    val draftTextFlow = draftText.asStateFlow()

    val participantUiState = MutableStateFlow(
        ParticipantUiState(
            name = args.participant.name,
            description = if (currentUser.isAgency()) {
                // For agencies the description joins the label names with ", ". An empty label
                // list gives "", not null.
                if (args.labels.isNotEmpty()) args.labels.joinToString { it.name } else ""
            } else {
                // For private users the description is null, so no description is shown for
                // private participants.
                if (args.participant.type != MessageType.PRIVATE) args.participant.description else null
            },
            avatar = args.participant.avatar,
            type = args.participant.type
        )
    )

    val threadStatus = MutableStateFlow(args.status)
    val threadStatusFlow = threadStatus.asStateFlow()

    /**
     * Falls back to NoAdInfo when the thread has no ad.
     */
    private val threadAvatar = MutableStateFlow(args.ad?.let(::AdInfo) ?: NoAdInfo)

    val statusLabel: StateFlow<Boolean> = threadStatusFlow
        .map { status -> hasStatusLabel(status) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(3000), false)

    val isPrivateThread =
        MutableStateFlow(!currentUser.isAgency() && args.participant.type == MessageType.PRIVATE)

    val attachmentItems = attachments
        .map { list -> toAttachmentsUiState(list) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(3000), AttachmentsUiState())

    val headerState = combine(
        threadStatusFlow,
        attachmentItems
    ) { status, attachmentsState ->
        isHeaderVisible(status, attachmentsState)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(3000), false)

    val composerState = combine(
        draftTextFlow,
        attachments
    ) { draft, files ->
        draft.isNotBlank() || files.isNotEmpty()
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(3000), false)

    val showPrivacyNotice = threadStatusFlow
        .map { status -> toPrivacyNoticeUiState(status, currentUser) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(3000), PrivacyNoticeUiState())

    /**
     * This is a rendezvous channel, so each event goes to one collector and send suspends until
     * the event is received.
     */
    private val uiEvents = Channel<UiEvent>()

    val uiEventsFlow = uiEvents.receiveAsFlow()

    var dismissEvent: DismissEvent? = null

    var cameraImageUri: Uri? = null
    /** The documents tapped, which the screen downloads or opens ([toastEventsFlow], ScreenEventCollector kind 2). */
    val documentClicks get() = toastEvents
    val emptyLinkEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    /** Opens the link of [action] outside the app (ScreenEventCollector kind 0). */
    fun dispatch(action: app.messaging.actions.PickerUiState) = sendEvent(app.navigation.ExternalUrl(action.link))

    // The chat screen (renderChatRoute) reads these states under its own names.
    val attachmentsUiState: StateFlow<AdInfo> = threadAvatar.asStateFlow()
    /** The chat screen's third state, which decides whether the reply field shows: while the thread is open ([statusLabel]). */
    val isLoading: StateFlow<Boolean> get() = statusLabel
    val canSendMessage: StateFlow<Boolean> get() = composerState
    val conversationStatus: StateFlow<app.ads.model.ConversationStatus> = threadStatusFlow
        .map { status -> status ?: app.ads.model.ActiveStatus }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(3000), args.status ?: app.ads.model.ActiveStatus)
    val menuState: StateFlow<AttachmentsUiState> get() = attachmentItems
    val messageText: StateFlow<String> get() = draftTextFlow

    /** More files may be attached while the thread is open and the picked ones stay under the size limit. */
    val canAddAttachment: StateFlow<Boolean> = combine(threadStatusFlow, attachmentItems) { status, attachmentsState ->
        status !is BlockedByUser && status !is app.ads.model.BlockedBySystem && !attachmentsState.isMaxFileSizeReached
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(3000), false)

    /** Shown once the user asked to call: reminds them to say they found the ad in the app. */
    private val callHintVisible = MutableStateFlow(false)
    val isCallHintVisible: StateFlow<Boolean> = callHintVisible.asStateFlow()

    /** True while a message is on its way, so the send button is not pressed twice. */
    private val sending = MutableStateFlow(false)
    val isSending: StateFlow<Boolean> = sending.asStateFlow()

    /**
     * The user menu: unblocking while the user has blocked the thread, blocking while it is open,
     * calling while the thread carries phone numbers.
     */
    val switchState: StateFlow<MenuState> = threadStatusFlow
        .map { status -> MenuState(status is BlockedByUser, status is app.ads.model.ActiveStatus, args.numbers.isNotEmpty()) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(3000), MenuState(false, false, args.numbers.isNotEmpty()))

    /** Requests to show the attachment options sheet. */
    val attachmentOptionsRequests = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)

    /** The picker to open for the option chosen in the sheet: 0 to 3, the sheet's file types. */
    val attachmentPickerRequests = MutableSharedFlow<Int>(0, 1, BufferOverflow.DROP_OLDEST)

    /** The image at [index] of [imageMessage] was tapped: the gallery opens on the message's images there. */
    fun onImageClicked(index: Int, imageMessage: chat.ImageMessage) {
        app.callbacks.CallbackDispatcher(2, this, MessagingThreadDetailViewModel::class.java, "onImageClicked", "onImageClicked(ILchat/ImageMessage;)V", 0, 17).invoke(index, imageMessage)
    }

    fun onDocumentClicked(document: chat.DocumentMessage?) {
        document?.let { documentClicks.tryEmit(it) }
    }

    /** The link of [visitPlan], a planned remote visit, was tapped: the agent's or the guest's link opens; a missing link is reported as such. */
    fun onEnterRemoteVisitClicked(visitPlan: chat.VisitPlanMessage) {
        app.callbacks.ReferenceDispatcher(1, this, MessagingThreadDetailViewModel::class.java, "onEnterRemoteVisitClicked", "onEnterRemoteVisitClicked(Lchat/VisitPlanMessage;)V", 0, 27).invoke(visitPlan)
    }

    /** The message pages are loading ([loading]) or failed with [error]. */
    fun onLoadStatesUpdated(loading: Boolean, error: String?) {
        isRefreshing.value = loading
        if (error != null) {
            Logger.warn("MessagingThreadDetailViewModel", error)
        }
    }

    /** The first page is shown: the thread is marked as read, once per screen. */
    fun onListLoaded() {
        if (markReadStarted.compareAndSet(false, true)) {
            viewModelScope.launch(block = MarkReadLambda(this, null))
        }
    }

    fun onCallUserClicked() {
        callHintVisible.value = true
    }

    /** Blocking goes through the report form, where the user says why. */
    fun onBlockUser() {
        sendEvent(app.navigation.ReportUser(args))
    }

    /** The ad of the thread was tapped: its page is opened. */
    fun onAdInfoClicked() {
        val ad = args.ad ?: return
        sendEvent(app.navigation.ExternalUrl(ad.url))
    }

    fun onMessageChanged(text: String?) {
        draftText.value = text.orEmpty()
    }

    /** Sends the draft with the picked files; both are cleared once the message went. */
    fun onSendMessage() {
        val text = draftText.value.trim()
        if ((text.isEmpty() && attachments.value.isEmpty()) || sending.value) return
        sending.value = true
        viewModelScope.launch {
            val content = it.mivenia.android.messaging.data.model.MessageContent(
                it.mivenia.android.messaging.data.model.MessageContent.Content(text, text),
                pickedAttachments(),
                it.mivenia.android.messaging.data.model.MessageContent.Source()
            )
            val result = sendService.repository.sendMessage(chat.MessageChannel(System.currentTimeMillis()), content, args, currentUser)
            sending.value = false
            if (result is Success) {
                draftText.value = ""
                attachments.value = emptyList()
                messagePages?.invalidate()
                shouldScrollToBottom.value = true
            } else {
                Logger.warn("MessagingThreadDetailViewModel", "Message not sent")
            }
        }
    }

    /** Sends [text], already taken from the draft, as a message of the thread; empty text sends nothing. */
    suspend fun sendText(text: String) {
        if (text.isEmpty()) return
        sending.value = true
        val content = it.mivenia.android.messaging.data.model.MessageContent(
            it.mivenia.android.messaging.data.model.MessageContent.Content(text, text),
            pickedAttachments(),
            it.mivenia.android.messaging.data.model.MessageContent.Source()
        )
        val result = sendService.repository.sendMessage(chat.MessageChannel(System.currentTimeMillis()), content, args, currentUser)
        sending.value = false
        if (result is Success) {
            attachments.value = emptyList()
            messagePages?.invalidate()
            shouldScrollToBottom.value = true
        } else {
            Logger.warn("MessagingThreadDetailViewModel", "Message not sent")
        }
    }

    /** The picked files, as a message carries them. */
    private fun pickedAttachments() = attachments.value.map { file ->
        it.mivenia.android.messaging.data.model.MessageContent.Attachment(file.uri, file.contentType, file.fileName, file.size)
    }

    /** Drops the picked file [id]. */
    fun removeAttachment(id: String?) {
        attachments.value = attachments.value.filterNot { it.id == id }
    }

    fun onAddAttachmentsClick() {
        attachmentOptionsRequests.tryEmit(Unit)
    }

    /** The option picked in the attachments sheet (its "file_type"); anything else is ignored. */
    fun onAttachmentOptionSelected(bundle: android.os.Bundle) {
        val fileType = bundle.getInt(AttachmentsBottomSheetFragment.FILE_TYPE_KEY, -1)
        if (fileType in 0..3) {
            attachmentPickerRequests.tryEmit(fileType)
        }
    }

    suspend fun sendPendingMessage() {
        // Only the most recently queued message is used. With nothing queued this returns without
        // making a call.
        val message = pendingMessages.peekLast() ?: return
        // The server expects seconds, so the epoch milliseconds are divided by 1000, e.g.
        // 1700000000123 ms becomes 1700000000.
        val result = sendService.markAsRead(args.id, message.date.time / 1000)
        if (result is Success) {
            // The view jumps to the bottom only when the marked message is incoming.
            if (message.direction == MessageDirection.INCOMING) {
                shouldScrollToBottom.value = true
            }
        }
        if (result is Failure) {
            Logger.error("MessagingThreadDetailViewModel", result.error)
        }
    }

    suspend fun sendMessageWithReplies(replies: List<MessageItem>) {
        // Only the first unreadCount replies are checked for quick replies. When unreadCount is 0,
        // the list is empty and hasQuickReplies is false.
        val quickReplyItems = replies.take(args.unreadCount).filterIsInstance<QuickReplyItem>()
        val quickReplies = ArrayList<String>()
        for (item in quickReplyItems) {
            val texts = when (item) {
                is SingleQuickReplyItem -> listOf(item.reply.text)
                is MultipleQuickReplyItem -> item.replies.map { it.text }
            }
            quickReplies.addAll(texts)
        }
        val adId = args.ad?.id
        val hasQuickReplies = quickReplyItems.isNotEmpty()
        // The tracked message is built on the default dispatcher so this work stays off the
        // caller's thread.
        val message = withContext(dispatcherProvider.default) {
            buildTrackedMessage(replies, 0, this@MessagingThreadDetailViewModel)
        }
        analyticsManager.onItemSaved(
            QuickReplySentEvent(
                sendQueue,
                adId,
                args.id,
                args.unreadCount,
                hasQuickReplies,
                quickReplies,
                message
            )
        )
    }

    suspend fun sendAttachments(messages: LinkedList<MessageItem>) {
        val existingAttachments = attachments.value
        val adId = args.ad?.id
        val hasAttachments = existingAttachments.isNotEmpty()

        val attachmentTypes = existingAttachments.map { it.mediaType.toString() }
        // This is the number of attachments, not a size in bytes, and it is passed on as the count
        // argument.
        val fileSize = existingAttachments.size

        val message = withContext(dispatcherProvider.default) {
            buildTrackedMessage(messages, fileSize, this@MessagingThreadDetailViewModel)
        }

        analyticsManager.onItemSaved(
            AttachmentsSentEvent(
                sendQueue,
                adId,
                args.id,
                hasAttachments,
                attachmentTypes,
                message
            )
        )
    }

    suspend fun sendMessage(messages: List<MessageItem>) {
        val adId = args.ad?.id
        val message = withContext(dispatcherProvider.default) {
            buildTrackedMessage(messages, 0, this@MessagingThreadDetailViewModel)
        }
        analyticsManager.onItemSaved(
            MessageSentEvent(sendQueue, adId, args.id, args.unreadCount, message)
        )
    }

    fun addAttachments(contentResolver: ContentResolver, uriList: List<Uri>) {
        // Copies the current list so the state flow is given a new instance rather than a list
        // that has been mutated in place.
        val currentValue = ArrayList(attachments.value)
        uriList.forEach { uri ->
            val mimeType = contentResolver.getType(uri)
            if (mimeType.isNullOrEmpty()) {
                Logger.warn("MessagingThreadDetailViewModel", "Invalid MIME type")
                // Returning here abandons the whole batch: attachments accepted from earlier URIs
                // in this call are dropped too, and attachments.value is left unchanged.
                return
            }
            val info = getFileInfo(contentResolver, uri)
            if (info == null) {
                Logger.warn("MessagingThreadDetailViewModel", "Invalid Info")
                return
            }
            val mediaType = mimeType.toMediaType()
            currentValue.add(
                Attachment(
                    uri = uri,
                    mediaType = mediaType,
                    name = info.second,
                    size = info.first.toLong()
                )
            )
        }
        // The list is published once, after every URI has been read, so collectors see a single
        // update per batch.
        attachments.value = currentValue
    }

    companion object {
        /**
         * Frame-driven form of [sendMessageWithReplies]: a first call sends [replies] on [frame];
         * once a suspended send finishes, the frame re-enters with null replies and the call
         * completes with the outcome kept in the frame.
         */
        @JvmStatic
        fun sendMessageWithReplies(
            owner: MessagingThreadDetailViewModel,
            replies: List<*>?,
            frame: ProcessFirstContinuation
        ): Any? {
            if (frame.labelState and Int.MIN_VALUE != 0) {
                frame.labelState = frame.labelState and Int.MAX_VALUE
                return finishFrame(frame.result)
            }
            val items = ArrayList<Any?>(replies.orEmpty())
            frame.items = items
            frame.count = items.size
            frame.position = 0
            frame.labelState = 1
            @Suppress("UNCHECKED_CAST")
            return runOnFrame(frame) { owner.sendMessageWithReplies(items as List<MessageItem>) }
        }

        /**
         * Frame-driven form of [sendAttachments], resumed like [sendMessageWithReplies].
         */
        @JvmStatic
        fun sendAttachments(
            owner: MessagingThreadDetailViewModel,
            messages: List<*>?,
            frame: ProcessSecondContinuation
        ): Any? {
            if (frame.labelState and Int.MIN_VALUE != 0) {
                frame.labelState = frame.labelState and Int.MAX_VALUE
                return finishFrame(frame.result)
            }
            val items = ArrayList<Any?>(messages.orEmpty())
            frame.items = items
            frame.count = items.size
            frame.labelState = 1
            @Suppress("UNCHECKED_CAST")
            return runOnFrame(frame) { owner.sendAttachments(LinkedList(items as List<MessageItem>)) }
        }

        /**
         * Frame-driven form of [sendMessage], resumed like [sendMessageWithReplies]; the frame
         * keeps no item list.
         */
        @JvmStatic
        fun sendMessage(
            owner: MessagingThreadDetailViewModel,
            messages: List<*>?,
            frame: ProcessThirdContinuation
        ): Any? {
            if (frame.labelState and Int.MIN_VALUE != 0) {
                frame.labelState = frame.labelState and Int.MAX_VALUE
                return finishFrame(frame.result)
            }
            val items = messages.orEmpty()
            frame.count = items.size
            frame.labelState = 1
            @Suppress("UNCHECKED_CAST")
            return runOnFrame(frame) { owner.sendMessage(items as List<MessageItem>) }
        }

        /** Starts [body] with [frame] as its continuation; returns COROUTINE_SUSPENDED if it suspends. */
        private fun runOnFrame(frame: kotlin.coroutines.Continuation<*>, body: suspend () -> Unit): Any? {
            @Suppress("UNCHECKED_CAST")
            return (body as (kotlin.coroutines.Continuation<Unit>) -> Any?)
                .invoke(frame as kotlin.coroutines.Continuation<Unit>)
        }

        /** Rethrows a failed outcome kept in a frame; a successful send completes with Unit. */
        private fun finishFrame(result: Any?): Any? {
            (result as? Result<*>)?.getOrThrow()
            return Unit
        }
    }
}
