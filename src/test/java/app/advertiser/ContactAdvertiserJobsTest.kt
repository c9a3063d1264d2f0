package app.advertiser

import ad.detail2.AdInfo
import analytics.events.AdvertiserInfo
import analytics.events.AdvertiserType
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import app.auth.LoginDependencies
import app.inject.Dependencies
import app.proposal.AdTelreTroState
import app.registration.RegistrationFormModel
import app.support.ResultHelper
import app.usecase.Success
import kotlinx.coroutines.runBlocking
import request.RegistrationRequest
import com.google.gson.JsonParser
import contact.ContactArguments
import it.mivenia.android.LaunchActivityTest
import it.mivenia.android.R
import it.mivenia.android.ad.detail.advertiser.domain.model.Phone
import it.mivenia.android.ad.detail.advertiser.presentation.CallAgencyActivity
import it.mivenia.android.ad.detail.advertiser.presentation.ContactAdvertiserActivity
import it.mivenia.android.ad.telretro.presentation.TelreTroActivity
import it.mivenia.android.ad.telviro.presentation.TelviRoActivity
import org.junit.Assert.assertEquals
import pricefragment.AdPriceProposalFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ListingsServer

@RunWith(LaunchActivityTest.DeviceStart::class)
class ContactAdvertiserJobsTest {

    private val ad = AdInfo("1001", "ad", null, null, null, 520000L, null, true, "1", false, false, false, "3", "1", "Milano", null, null, null, true, "1", "4", null, null)

    /** The server's stored leads, read again with the app's Gson (the server's classes are outside the sandbox). */
    private val leads get() = (ListingsServer.running!!.store.leads as List<*>).map { JsonParser.parseString(it.toString()).asJsonObject }

    /** Runs the main looper's tasks (a bounded number: the form's progress animates) until [done] or 30 s. */
    private fun runUntil(done: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 30_000
        do {
            repeat(50) { if (!looper.isIdle) looper.runOneTask() }
            Thread.sleep(20)
        } while (!done() && System.currentTimeMillis() < end)
    }

    @Test
    fun theLeadFormPrefillsTheUserRefusesAnInvalidEmailAndSendsAFullFormAsALeadOfTheAd() {
        val context = RuntimeEnvironment.getApplication()
        val registration = LoginDependencies().apply {
            linkConfig = Dependencies.linkConfig(context)
            credentialsStore = Dependencies.credentialsStore(context)
        }
        val account = RegistrationFormModel(null, "Ada", "Rossi", "ada@example.com", "+393331234567", "s3cret!Pass", null, false, false)
        assertTrue(runBlocking { registration.register(RegistrationRequest(account)) } is Success)
        val intent = ContactAdvertiserActivity.getContactIntent(context,
            ContactArguments(adInfo = ad, isAgency = true, agencyId = "501", advertiserName = "Casa Brera Immobiliare"))
        val activity = Robolectric.buildActivity(ContactAdvertiserActivity::class.java, intent).setup().get()
        val form = activity.supportFragmentManager.fragments.filterIsInstance<ComposeHostFragment>().single()
        val viewModel = form.viewModel
        runUntil { !viewModel.uiState.value.phoneNumber.phoneNumber.isNullOrEmpty() }
        assertEquals(listOf("Ada Rossi", "ada@example.com", "3331234567"), viewModel.uiState.value.run { listOf(name.name, email.email, phoneNumber.phoneNumber) })
        viewModel.onEmailChanged("ada-at-example")
        viewModel.onPrivacyChecked(true)
        runUntil { viewModel.uiState.value.privacy.first }
        form.onSendClicked()
        runUntil { viewModel.savedState.get<EmailUiState>("key_email")?.isError == true }
        assertEquals(0, leads.size)

        viewModel.onEmailChanged("ada@example.com")
        runUntil { viewModel.uiState.value.email.email == "ada@example.com" }
        form.onSendClicked()
        runUntil { activity.isFinishing }

        val lead = leads.single()
        // No message is typed: a message sent is kept as the last one in a store other tests read afresh.
        assertEquals(listOf("ad", "1001", "501", "Ada Rossi", "ada@example.com"),
            listOf("kind", "adId", "agencyId", "name", "email").map { lead.get(it).asString })
        assertEquals(lead.get("threadId").asString, JsonParser.parseString((ListingsServer.running!!.store.threads as List<*>).single().toString()).asJsonObject.get("id").asString)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The user logs out: the app's singletons outlive this test's application.
        Dependencies.credentialsStore(context).run { swapUsers(findCurrentUser(), anonymousUser()) }
    }

    @Test
    fun callingShowsTheNumberDialsItAndRecordsTheCallLead() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val phones = arrayListOf(Phone("landline", "+39 02 1234567"))
        ResultHelper.startCallAgencyActivity(host, phones, ad, AdvertiserInfo("501", "Casa Brera Immobiliare", null, null, phones, AdvertiserType.AGENCY), null)
        val activity = Robolectric.buildActivity(CallAgencyActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        runUntil { activity.findViewById<TextView>(R.id.phone_text) != null }
        val number = activity.findViewById<TextView>(R.id.phone_text)!!
        assertEquals("+39 02 1234567", number.text.toString())

        number.performClick()
        runUntil { leads.isNotEmpty() }

        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertTrue(dial.data.toString().endsWith("1234567"))
        val lead = leads.single()
        assertEquals(listOf("call", "1001", "501", "+39 02 1234567"), listOf("kind", "adId", "agencyId", "phone").map { lead.get(it).asString })
    }

    @Test
    fun bookingAVisitShowsTheServersDatesAndSlotsAndSendsTheChosenOne() {
        val intent = TelviRoActivity.createIntent(RuntimeEnvironment.getApplication(),
            ContactArguments(adInfo = ad, isAgency = true, agencyId = "501", advertiserName = "Casa Brera Immobiliare"))
        val activity = Robolectric.buildActivity(TelviRoActivity::class.java, intent).setup().get()
        val dates = activity.findViewById<RecyclerView>(R.id.booking_dates_list)!!
        val slots = activity.findViewById<RecyclerView>(R.id.time_slots_list)!!
        runUntil { dates.childCount > 1 && slots.childCount > 2 }
        assertEquals("10:00", (slots.getChildAt(2) as TextView).text.toString())

        dates.getChildAt(1).performClick()
        slots.getChildAt(2).performClick()
        activity.findViewById<View>(R.id.button)!!.performClick()
        runUntil { activity.supportFragmentManager.fragments.any { it is ComposeHostFragment } }
        val form = activity.supportFragmentManager.fragments.filterIsInstance<ComposeHostFragment>().single()
        form.viewModel.onNameChanged("Ada Rossi")
        form.viewModel.onEmailChanged("ada@example.com")
        form.viewModel.onPhoneNumberChanged("3331234567")
        form.viewModel.onPrivacyChecked(true)
        runUntil { form.viewModel.uiState.value.privacy.first }
        form.onSendClicked()
        runUntil { activity.isFinishing }

        val visit = leads.single().getAsJsonObject("visit")
        assertEquals("real", visit.get("mode").asString)
        assertEquals(1, visit.getAsJsonArray("days").size())
        assertEquals("10:00", visit.getAsJsonArray("times").single().asString)
    }

    @Test
    fun proposingAPriceSendsTheOfferAsALead() {
        val proposal = AdTelreTroState(ContactArguments(adInfo = ad, isAgency = true, agencyId = "501", advertiserName = "Casa Brera Immobiliare"), 520000L, "1")
        val intent = Intent(RuntimeEnvironment.getApplication(), TelreTroActivity::class.java).putExtra("arg_price_proposal_data", proposal)
        val activity = Robolectric.buildActivity(TelreTroActivity::class.java, intent).setup().get()
        val priceScreen = activity.supportFragmentManager.fragments.filterIsInstance<AdPriceProposalFragment>().single()
        priceScreen.viewModel.onProposalChanged("480000")
        priceScreen.viewModel.onNextPressed()
        runUntil { activity.supportFragmentManager.fragments.any { it is ComposeHostFragment } }
        val form = activity.supportFragmentManager.fragments.filterIsInstance<ComposeHostFragment>().single()
        form.viewModel.onNameChanged("Ada Rossi")
        form.viewModel.onEmailChanged("ada@example.com")
        form.viewModel.onPhoneNumberChanged("3331234567")
        form.viewModel.onPrivacyChecked(true)
        runUntil { form.viewModel.uiState.value.privacy.first }
        form.onSendClicked()
        runUntil { activity.isFinishing }

        assertEquals(480000L, leads.single().getAsJsonObject("price").get("price").asLong)
    }
}
