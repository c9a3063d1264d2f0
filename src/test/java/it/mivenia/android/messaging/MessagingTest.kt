package it.mivenia.android.messaging

import adleads.AdLeadRequest
import adleads.LeadService
import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsOwner
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.concurrent.futures.ResolvableFuture
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import it.mivenia.android.sync.workers.MessagingWorker
import java.util.UUID
import java.util.concurrent.TimeUnit
import app.auth.LoginDependencies
import app.ads.model.MessagingThread
import app.fragment.MessagesFragment
import app.inject.Dependencies
import app.messaging.thread.AttachmentsBottomSheetFragment
import app.messaging.thread.MessagingFragment
import app.registration.RegistrationFormModel
import app.usecase.Success
import it.mivenia.android.LaunchActivityTest
import it.mivenia.android.MainActivity
import it.mivenia.android.R
import it.mivenia.android.media.gallery.GalleryActivity
import it.mivenia.android.messaging.report.presentation.ReportUserActivity
import it.mivenia.android.messaging.thread.presentation.MessagingThreadDetailSlidingActivity
import it.mivenia.android.presentation.ServiceCreation
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import request.RegistrationRequest
import server.ListingsServer

@RunWith(LaunchActivityTest.DeviceStart::class)
class MessagingTest {

    private val context = RuntimeEnvironment.getApplication()
    private val casaBrera = "7d2c1e9a-5b1f-4c3e-9e61-0a1d5b7c2f01"
    private val base by lazy { PreferenceManager.getDefaultSharedPreferences(context).getString("config_website_base_url", null)!! }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun theMessagesTabListsTheLeadsThreadWhichOpensOnAPlannedVisitTakesAnImageAndADocumentWithAReplyAndReportsItsUserAndReadAllReadsTheThreads() {
        val registration = LoginDependencies().apply {
            linkConfig = Dependencies.linkConfig(context)
            credentialsStore = Dependencies.credentialsStore(context)
        }
        val form = RegistrationFormModel(null, "Ada", "Rossi", "ada@example.com", null, "s3cret!Pass", null, false, false)
        assertTrue(runBlocking { registration.register(RegistrationRequest(form)) } is Success)
        val leads = ServiceCreation.create(LeadService::class.java, "LeadService")
        assertTrue(leads.sendLead("1001", AdLeadRequest("501", null, "Is it still available?", "app", "Ada Rossi", "ada@example.com", "", null, null)) is Success)
        // The advertiser plans a remote visit and answers the lead through the messaging service, as its own client posts them.
        val threadId = Regex("\"id\":\"(thread-[0-9]+)\"").find(URL(base + "messaging/threads.php").readText())!!.groupValues[1]
        post("messaging/messages.php", """{"message":{"content":{"text_plain":"","text_html":"","raw":""},"source":{"medium":"web"},"attachments":[],"data":{"visitPlan":""" +
            """{"agentLink":"https://meet.example.com/brera/agent","guestLink":"https://meet.example.com/brera/guest","note":"","visitDateTime":"2026-03-03T10:00:00+01:00","visitType":"virtual"}}},""" +
            """"source":"web","from":{"uuid":"$casaBrera"},"to":[],"thread":{"id":"$threadId"}}""")
        answer(threadId, casaBrera, "Yes, visits on Saturday")
        assertTrue(leads.sendLead("1010", AdLeadRequest("503", null, "Can I see the loft?", "app", "Ada Rossi", "ada@example.com", "", null, null)) is Success)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.binding.bottomNavigation.findViewById<View>(R.id.bottombar_messagesfragment)!!.performClick()
        val list = { activity.supportFragmentManager.fragments.filterIsInstance<MessagesFragment>().single().childFragmentManager.fragments.first() }
        val row = waitFor { clickables(laidOut(list()).rootSemanticsNode).firstOrNull { "Casa Brera Immobiliare" in texts(it) } }
        assertEquals(listOf("Casa Brera Immobiliare", "Trilocale luminoso a Brera", "Yes, visits on Saturday"), texts(row))
        // The unread count heads the list.
        assertEquals(listOf("1", "Read all"), waitFor { texts(laidOut(list()).rootSemanticsNode).take(2).takeIf { it[0] == "1" } })

        // A tap on the thread opens it on a screen of its own.
        row.config[SemanticsActions.OnClick].action!!.invoke()
        val opened = started(activity, MessagingThreadDetailSlidingActivity::class.java)
        val threadScreen = Robolectric.buildActivity(MessagingThreadDetailSlidingActivity::class.java, opened).setup().get()
        val thread = waitFor { threadScreen.supportFragmentManager.fragments.filterIsInstance<MessagingFragment>().firstOrNull()?.takeIf { it.isResumed } }
        assertTrue("Casa Brera Immobiliare" in waitFor { texts(composeRoot(thread).semanticsOwner.unmergedRootSemanticsNode).takeIf { it.isNotEmpty() } })
        // The messages, newest at the bottom: the advertiser's on the left, the user's on the right.
        val bubbles = waitFor {
            tagged(laidOut(thread).unmergedRootSemanticsNode, "thread_messages")!!.children.associate { texts(it).joinToString() to it.boundsInRoot }
                .takeIf { "Is it still available?" in it }
        }
        val (answer, question) = bubbles.getValue("Yes, visits on Saturday") to bubbles.getValue("Is it still available?")
        assertTrue(answer.top > question.top && answer.left < question.left)
        // The planned visit shows as a remote visit with its link, which a finger opens.
        assertTrue(bubbles.getValue("Remote visit").top in question.top..answer.top)
        tapByFinger(threadScreen, clickables(laidOut(thread).unmergedRootSemanticsNode).single { texts(it) == listOf("https://meet.example.com/brera/guest") })
        assertEquals("https://meet.example.com/brera/guest", started(threadScreen, Intent.ACTION_VIEW).dataString)
        // The thread is marked read once its messages show.
        waitFor { ListingsServer.running!!.requests.firstOrNull { it == "PUT /messaging/messages.php 200" } }

        // The thread's reply field, its attach and send buttons.
        val composer = { tagged(laidOut(thread).unmergedRootSemanticsNode, "message_composer")!! }
        val field = { waitFor { clickables(composer()).firstOrNull { node -> node.config.any { it.key == SemanticsActions.SetText } } } }
        val button = { label: String -> clickables(composer()).single { node -> label in node.children.flatMap { descriptions(it) } } }
        // A blank reply is not sent: the send button stays off.
        field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("   "))
        idle()
        assertTrue(waitFor { button("Send").config.contains(SemanticsProperties.Disabled).takeIf { it } })
        // The attach button offers the kinds of file; an image picked in the gallery goes with the reply.
        button("Attachment").config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        val sheet = thread.parentFragmentManager.findFragmentByTag("BottomSheetFilesDialog") as AttachmentsBottomSheetFragment
        sheet.requireDialog().findViewById<TextView>(R.id.file_type_2)!!.run { assertEquals("Pick an image", text); performClick() }
        idle()
        val gallery = shadowOf(threadScreen).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT to "image/*", gallery.action to gallery.type)
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg")
        val photo = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(480, 360, BufferedImage.TYPE_INT_RGB), "jpg", it) }.toByteArray()
        val kitchen = FileProvider.getUriForFile(context, "it.mivenia.android.fileprovider", File(context.filesDir, "kitchen.jpg").apply { writeBytes(photo) })
        // Its bytes are read as a stream: Robolectric's file descriptors need java.io open to reflection.
        shadowOf(context.contentResolver).registerInputStreamSupplier(kitchen) { ByteArrayInputStream(photo) }
        shadowOf(threadScreen).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(kitchen))
        idle()
        // The picked image shows in the composer as an image, named by its file.
        waitFor { composer().takeIf { "kitchen.jpg" in allDescriptions(it) } }
        // With no text, Send is on and sends the image alone: the stand-in gives it back at its attachment's url, and the composer lets it go.
        waitFor { button("Send").takeIf { !it.config.contains(SemanticsProperties.Disabled) } }.config[SemanticsActions.OnClick].action!!.invoke()
        val image = waitFor { Regex("\"url\":\"([^\"]*)\",\"mimeType\":\"image/jpeg\"").find(URL(base + "messaging/messages.php?thread-id=$threadId").readText())?.groupValues?.get(1) }
        assertTrue(URL(image).readBytes().contentEquals(photo))
        waitFor { composer().takeIf { "kitchen.jpg" !in allDescriptions(it) } }
        // The thread shows it as an image, once loaded (a tile of no text), and a finger on it opens the gallery on it.
        tapByFinger(threadScreen, waitFor { clickables(tagged(laidOut(thread).unmergedRootSemanticsNode, "thread_messages")!!).singleOrNull { texts(it).isEmpty() && it.boundsInWindow.height > 0 } })
        val galleryOpened = started(threadScreen, GalleryActivity::class.java)
        assertEquals(listOf(image) to 0, galleryOpened.getStringArrayListExtra("items") to galleryOpened.getIntExtra("photo_start_position", -1))
        val galleryScreen = Robolectric.buildActivity(GalleryActivity::class.java, galleryOpened).setup().get()
        waitFor { imageViews(galleryScreen.window.decorView).firstOrNull { it.isShown && it.width == 1080 && (it.drawable as? BitmapDrawable)?.bitmap?.run { width to height } == (480 to 360) } }
        galleryScreen.onBackPressedDispatcher.onBackPressed()
        // The reply typed is sent with a PDF picked among the documents.
        button("Attachment").config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        (thread.parentFragmentManager.findFragmentByTag("BottomSheetFilesDialog") as AttachmentsBottomSheetFragment).requireDialog().findViewById<TextView>(R.id.file_type)!!.performClick()
        idle()
        val documents = shadowOf(threadScreen).nextStartedActivityForResult.intent
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf")
        val pdf = "%PDF-1.4\n1 0 obj << /Type /Catalog >> endobj\ntrailer << /Root 1 0 R >>\n%%EOF\n".toByteArray()
        val lease = FileProvider.getUriForFile(context, "it.mivenia.android.fileprovider", File(context.filesDir, "lease.pdf").apply { writeBytes(pdf) })
        shadowOf(context.contentResolver).registerInputStreamSupplier(lease) { ByteArrayInputStream(pdf) }
        shadowOf(threadScreen).receiveResult(documents, Activity.RESULT_OK, Intent().setData(lease))
        // The picked document shows in the composer, named by its file.
        waitFor { composer().takeIf { "lease.pdf" in texts(it) } }
        field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Saturday at ten works for me"))
        waitFor { button("Send").takeIf { !it.config.contains(SemanticsProperties.Disabled) } }.config[SemanticsActions.OnClick].action!!.invoke()
        val stored = waitFor { URL(base + "messaging/messages.php?thread-id=$threadId").readText().takeIf { "Saturday at ten" in it } }
        val texts = Regex("\"textPlain\":\"([^\"]*)\"").findAll(stored).map { it.groupValues[1] }.toList()
        assertEquals(listOf("Saturday at ten works for me", "", "Yes, visits on Saturday", "", "Is it still available?"), texts)
        val (document, documentName) = Regex("\"filename\":\"([^\"]*)\",\"url\":\"([^\"]*)\",\"mimeType\":\"application/pdf\"").find(stored)!!.groupValues.let { it[2] to it[1] }
        assertTrue(URL(document).readBytes().contentEquals(pdf))
        // The thread shows the text and the document's row, named by its file; a finger on the row downloads it from its url.
        val documentRow = waitFor { clickables(tagged(laidOut(thread).unmergedRootSemanticsNode, "thread_messages")!!).singleOrNull { texts(it) == listOf(documentName) } }
        assertTrue("Saturday at ten works for me" in texts(tagged(laidOut(thread).unmergedRootSemanticsNode, "thread_messages")!!))
        tapByFinger(threadScreen, documentRow)
        val downloads = shadowOf(context.getSystemService(DownloadManager::class.java))
        assertEquals(document, waitFor { downloads.takeIf { it.requestCount == 1 }?.getRequest(0) }.let { shadowOf(it).uri.toString() })
        // The reply shows in the thread, below the advertiser's answer.
        val shown = waitFor {
            tagged(laidOut(thread).unmergedRootSemanticsNode, "thread_messages")!!.children.associate { texts(it).joinToString() to it.boundsInRoot.top }
                .takeIf { "Saturday at ten works for me" in it }
        }
        assertTrue(shown.getValue("Saturday at ten works for me") > shown.getValue("Yes, visits on Saturday"))
        // The top bar's menu reports the advertiser: the report form of the thread opens.
        clickables(laidOut(thread).unmergedRootSemanticsNode).single { node -> "User options" in node.children.flatMap { descriptions(it) } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        runTasksUntil { popups().flatMap { clickables(it.semanticsOwner.unmergedRootSemanticsNode) }.singleOrNull { "Block or report" in texts(it) } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val report = started(threadScreen, ReportUserActivity::class.java)
        assertEquals(ReportUserActivity::class.java.name to threadId, report.component!!.className to (report.getParcelableExtra<MessagingThread>("messaging_thread"))!!.id)
        // The user is reported for fraud: the thread shows blocked, with no reply field, and its menu offers to unblock.
        val reportScreen = Robolectric.buildActivity(ReportUserActivity::class.java, report).setup().get()
        val reasons = { radioButtons(reportScreen.window.decorView) }
        waitFor { reasons().takeIf { it.size > 1 } }[1].performClick()
        reportScreen.findViewById<EditText>(R.id.edit_text_report_desc)!!.setText("Asked for a deposit before any visit")
        reportScreen.findViewById<View>(R.id.report_user_fragment_button)!!.performClick()
        waitFor { reportScreen.takeIf { it.isFinishing } }
        shadowOf(threadScreen).receiveResult(report, shadowOf(reportScreen).resultCode, shadowOf(reportScreen).resultIntent)
        waitFor { texts(laidOut(thread).unmergedRootSemanticsNode).takeIf { "You blocked this user." in it } }
        assertEquals(null, tagged(laidOut(thread).unmergedRootSemanticsNode, "message_composer"))
        clickables(laidOut(thread).unmergedRootSemanticsNode).single { node -> "User options" in node.children.flatMap { descriptions(it) } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        runTasksUntil { popups().map { it.semanticsOwner.unmergedRootSemanticsNode }.filter { "You blocked this user." !in texts(it) }.flatMap { clickables(it) }.singleOrNull { "Unblock" in texts(it) } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Unblocked, the user is reported again as active, and the thread takes replies again.
        waitFor { URL(base + "messaging/threads.php?thread-id=$threadId").readText().takeIf { "\"status\":\"active\"" in it } }
        waitFor { tagged(laidOut(thread).unmergedRootSemanticsNode, "message_composer")?.takeIf { "You blocked this user." !in texts(laidOut(thread).unmergedRootSemanticsNode) } }

        // Back on the list, the thread reads the reply as its last message, and no unread count is shown.
        threadScreen.onBackPressedDispatcher.onBackPressed()
        shadowOf(activity).receiveResult(opened, shadowOf(threadScreen).resultCode, shadowOf(threadScreen).resultIntent)
        assertEquals(listOf("Casa Brera Immobiliare", "Trilocale luminoso a Brera", "Saturday at ten works for me"),
            waitFor { texts(laidOut(list()).rootSemanticsNode).take(3).takeIf { "Saturday at ten works for me" in it } })

        // Both advertisers answer; the list pulled down shows two threads unread, and "Read all" reads them.
        answer(threadId, casaBrera, "See you on Saturday")
        answer(Regex("\"id\":\"(thread-[0-9]+)\"").findAll(URL(base + "messaging/threads.php").readText()).map { it.groupValues[1] }.first { it != threadId },
            "a91e4d7c-2b6f-4f18-b3c5-8d0e7f6a5b03", "The loft is free on Monday")
        pullDown(composeRoot(list()) as View)
        assertEquals(listOf("2", "Read all"), waitFor { texts(laidOut(list()).rootSemanticsNode).take(2).takeIf { it[0] == "2" } })
        clickables(laidOut(list()).rootSemanticsNode).single { "Read all" in texts(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { URL(base + "messaging/users.php").readText().takeIf { "\"unread\":0" in it } }
        waitFor { texts(laidOut(list()).rootSemanticsNode).takeIf { "Read all" !in it && "The loft is free on Monday" in it } }
        // The user logs out: the app's singletons outlive this test's application.
        Dependencies.credentialsStore(context).run { swapUsers(findCurrentUser(), anonymousUser()) }
    }

    @Test
    fun aPullOnTheMessagesListCountsEachUnreadThreadOnce() {
        val loft = twoThreadsTheFirstAnswered()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.binding.bottomNavigation.findViewById<View>(R.id.bottombar_messagesfragment)!!.performClick()
        val list = { activity.supportFragmentManager.fragments.filterIsInstance<MessagesFragment>().single().childFragmentManager.fragments.first() }
        waitFor { texts(laidOut(list()).rootSemanticsNode).take(2).takeIf { it == listOf("1", "Read all") } }
        // The loft's agency answers too: the list pulled down counts two threads unread, as the server does.
        answer(loft, "a91e4d7c-2b6f-4f18-b3c5-8d0e7f6a5b03", "The loft is free on Monday")
        pullDown(composeRoot(list()) as View)
        val shown = waitFor { texts(laidOut(list()).rootSemanticsNode).takeIf { "The loft is free on Monday" in it && it[0] != "1" } }
        assertEquals(listOf("2", "Read all"), shown.take(2))
        assertTrue("\"unread\":2" in URL(base + "messaging/users.php").readText())
        Dependencies.credentialsStore(context).run { swapUsers(findCurrentUser(), anonymousUser()) }
    }

    @Test
    fun theMessagingSyncMarksTheBottomBarsMessagesItemAndReadAllClearsIt() {
        twoThreadsTheFirstAnswered()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val bar = activity.binding.bottomNavigation
        idle()
        assertEquals(null, bar.getBadge(R.id.bottombar_messagesfragment))
        // The messaging sync, as WorkManager runs it through the app's work configuration, stores the unread count on the user.
        val configuration = (context as Configuration.Provider).workManagerConfiguration
        val parameters = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            configuration.executor, WorkManagerTaskExecutor(configuration.executor), configuration.workerFactory,
            ProgressUpdater { _, _, _ -> ResolvableFuture.create<Void>().apply { set(null) } },
            ForegroundUpdater { _, _, _ -> ResolvableFuture.create<Void>().apply { set(null) } })
        assertEquals(ListenableWorker.Result.success(), configuration.workerFactory.createWorkerWithDefaultFallback(context, MessagingWorker::class.java.name, parameters)!!
            .startWork().get(30, TimeUnit.SECONDS))
        waitFor { bar.getBadge(R.id.bottombar_messagesfragment)?.takeIf { it.isVisible } }
        // "Read all" on the Messages list takes the mark off.
        bar.findViewById<View>(R.id.bottombar_messagesfragment)!!.performClick()
        val list = { activity.supportFragmentManager.fragments.filterIsInstance<MessagesFragment>().single().childFragmentManager.fragments.first() }
        waitFor { clickables(laidOut(list()).rootSemanticsNode).singleOrNull { "Read all" in texts(it) } }.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { bar.takeIf { it.getBadge(R.id.bottombar_messagesfragment) == null } }
        Dependencies.credentialsStore(context).run { swapUsers(findCurrentUser(), anonymousUser()) }
    }

    /** Ada registers and writes to two agencies, of which Casa Brera answers: its thread is unread. The other thread's id. */
    private fun twoThreadsTheFirstAnswered(): String {
        val registration = LoginDependencies().apply {
            linkConfig = Dependencies.linkConfig(context)
            credentialsStore = Dependencies.credentialsStore(context)
        }
        assertTrue(runBlocking { registration.register(RegistrationRequest(RegistrationFormModel(null, "Ada", "Rossi", "ada@example.com", null, "s3cret!Pass", null, false, false))) } is Success)
        val leads = ServiceCreation.create(LeadService::class.java, "LeadService")
        assertTrue(leads.sendLead("1001", AdLeadRequest("501", null, "Is it still available?", "app", "Ada Rossi", "ada@example.com", "", null, null)) is Success)
        val threadId = Regex("\"id\":\"(thread-[0-9]+)\"").find(URL(base + "messaging/threads.php").readText())!!.groupValues[1]
        answer(threadId, casaBrera, "Yes, visits on Saturday")
        assertTrue(leads.sendLead("1010", AdLeadRequest("503", null, "Can I see the loft?", "app", "Ada Rossi", "ada@example.com", "", null, null)) is Success)
        return Regex("\"id\":\"(thread-[0-9]+)\"").findAll(URL(base + "messaging/threads.php").readText()).map { it.groupValues[1] }.first { it != threadId }
    }

    private fun answer(threadId: String, agency: String, text: String) =
        post("messaging/messages.php", """{"thread":{"id":"$threadId"},"from":{"uuid":"$agency"},"message":{"content":{"text_plain":"$text"}}}""")

    /** The screen [activity] started last of [screen]'s class (Robolectric lists the started screens in one list). */
    private fun started(activity: Activity, screen: Class<*>): Intent = started(activity, screen.name)

    /** The intent [activity] started last for [screen], a screen's class name or an action. */
    private fun started(activity: Activity, screen: String): Intent =
        waitFor { generateSequence { shadowOf(activity).nextStartedActivity }.lastOrNull { it.component?.className == screen || it.action == screen } }

    /** A finger drawn down the list from below its top bar (in dp), as a user pulls it to load it again. */
    private fun pullDown(view: View) {
        val start = SystemClock.uptimeMillis()
        (0..12).forEach { step ->
            val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 12 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 16L, action, view.width / 2f, (120f + step * 22f) * view.resources.displayMetrics.density, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
    }

    /**
     * A finger's tap on the Compose control [node] of [activity]'s screen, as a user taps it on a phone: it must lie within the
     * window, and ACTION_DOWN and ACTION_UP at its centre go to the window.
     */
    private fun tapByFinger(activity: Activity, node: SemanticsNode) {
        check(!node.boundsInWindow.isEmpty && node.boundsInWindow.bottom <= activity.window.decorView.height) { "Not shown to a finger: ${node.boundsInWindow}" }
        val centre = node.boundsInWindow.center
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, centre.x, centre.y, 0))
        idle()
    }

    private fun post(path: String, json: String) = (URL(base + path).openConnection() as HttpURLConnection).run {
        requestMethod = "POST"
        doOutput = true
        setRequestProperty("Content-Type", "application/json")
        outputStream.write(json.toByteArray())
        assertEquals(200, responseCode)
    }

    private fun composeRoot(fragment: Fragment): ViewRootForTest = find(fragment.requireView())!!

    /** The semantics of [fragment]'s Compose content, laid out again (Robolectric draws no frame, where Compose would lay out its changes). */
    private fun laidOut(fragment: Fragment): SemanticsOwner = composeRoot(fragment).also { (it as View).requestLayout(); idle() }.semanticsOwner

    private fun tagged(node: SemanticsNode, tag: String): SemanticsNode? =
        if (node.config.any { it.key.name == "TestTag" && it.value == tag }) node else node.children.firstNotNullOfOrNull { tagged(it, tag) }

    private fun find(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }

    private fun clickables(node: SemanticsNode): List<SemanticsNode> =
        (if (node.config.any { it.key == SemanticsActions.OnClick }) listOf(node) else emptyList()) + node.children.flatMap { clickables(it) }

    /** The radio buttons under [view], in order (the report's reasons). */
    private fun radioButtons(view: View): List<RadioButton> = when (view) {
        is RadioButton -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { radioButtons(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The image views under [view]. */
    private fun imageViews(view: View): List<ImageView> = when (view) {
        is ImageView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { imageViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun allDescriptions(node: SemanticsNode): List<String> = descriptions(node) + node.children.flatMap { allDescriptions(it) }

    private fun descriptions(node: SemanticsNode): List<String> = node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** The Compose roots of the windows the screens opened on top of the activity's (a menu's popup). */
    private fun popups(): List<ViewRootForTest> = (WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
        .get(WindowManagerGlobal.getInstance()) as List<*>).mapNotNull { find(it as View) }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.filter { it.key.name == "Text" }.flatMap { it.value as List<*> }.map { it.toString() } + node.children.flatMap { texts(it) }

    /** Idles the main looper until [read] gives a value (the app loads from the server off the main thread). */
    private fun <T : Any> waitFor(read: () -> T?): T {
        repeat(300) {
            idle()
            runCatching(read).getOrNull()?.let { return it }
            Thread.sleep(100)
        }
        return read()!!
    }

    /** Runs the main looper's tasks one by one (an open menu keeps posting frames) until [read] gives a value, for up to 30 s. */
    private fun <T : Any> runTasksUntil(read: () -> T?): T {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            repeat(50) { if (!looper.isIdle) looper.runOneTask() }
            runCatching(read).getOrNull()?.let { return it }
            Thread.sleep(20)
        }
        return read()!!
    }

    private fun idle() {
        repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
    }
}
