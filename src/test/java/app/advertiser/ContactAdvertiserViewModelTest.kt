/*
 * Checks the contact-the-advertiser flow in two ways. One test swaps the lead service for a
 * recording fake, builds the view model through its two factories from a fragment's arguments,
 * submits a filled form and compares the recorded sends. The other opens the contact activity from
 * its own intent and checks the fragment it hosts. The fake is installed first, so it is in place
 * before the view model is made.
 */
package app.advertiser

import adleads.AdLeadRequest
import adleads.LeadResponse
import adleads.LeadService
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import app.usecase.Result2
import app.usecase.Success
import com.google.android.gms.internal.measurement.s1_2
import contact.ContactArguments
import contactform.ContactReason
import contactform.LeadFormModel
import it.mivenia.android.LaunchActivityTest
import it.mivenia.android.presentation.n
import kotlinx.coroutines.runBlocking
import lead.SendLeadResponse
import limits.PageLimit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import it.mivenia.android.ad.detail.advertiser.presentation.ContactAdvertiserActivity
import org.junit.Assert.assertTrue

@RunWith(LaunchActivityTest.DeviceStart::class)
class ContactAdvertiserViewModelTest {

    @Test
    fun aContactRequestOfTheFormIsSentAsALeadOfTheAdToTheLeadWebService() {
        val context = RuntimeEnvironment.getApplication()
        // Each call to the fake appends the ad id with its request, so the final comparison also
        // catches a missing or repeated send.
        val sent = mutableListOf<Pair<String, AdLeadRequest>>()
        s1_2.n(context, PageLimit(0)).leadService = object : LeadService {
            override fun sendLead(adId: String, request: AdLeadRequest): Result2<LeadResponse> {
                sent += adId to request
                // Every send is answered with a success, so the test covers only what is sent and
                // not how failures are handled.
                return Success(SendLeadResponse(contactId = 7L))
            }
        }
        // The contact screen's fragment, opened as its activity opens it, builds its view model from the factory.
        val form = ComposeHostFragment().apply {
            arguments = bundleOf("arg_arguments" to ContactArguments(agencyId = "42", advertiserName = "Casa Srl", isAgency = true))
        }
        // The outer factory gets the fragment, whose bundle carries the contact arguments, and the
        // inner factory. The result is cast, so a view model of another type fails here with a
        // cast error.
        val viewModel = ContactAgencyViewModelFactory(form, 0).invoke(ContactAdvertiserViewModelFactory(context, SavedStateHandle()))
            as ContactAdvertiserViewModel

        // runBlocking waits for the suspending send to finish, so the list is complete before it
        // is compared.
        runBlocking {
            viewModel.sendContactRequest(
                LeadFormModel(ContactReason.AD, "Ada Rossi", "ada@example.com", "3331234567", "", true, adId = "81234567", agencyId = "42"),
            )
        }

        // The form's ad id must become the first element of the pair. The agency id, name, e-mail
        // and phone must reach the request beside an empty string and nulls.
        assertEquals(
            listOf("81234567" to AdLeadRequest("42", null, null, "", "Ada Rossi", "ada@example.com", "3331234567", null, null)),
            sent,
        )
    }

    @Test
    fun theContactScreenOpensOnItsFormWithItsViewModel() {
        val intent = ContactAdvertiserActivity.getContactIntent(RuntimeEnvironment.getApplication(), ContactArguments(agencyId = "42", advertiserName = "Casa Srl", isAgency = true))
        val activity = Robolectric.buildActivity(ContactAdvertiserActivity::class.java, intent).setup().get()
        // single() fails if the activity hosts no such fragment or more than one.
        val form = activity.supportFragmentManager.fragments.filterIsInstance<ComposeHostFragment>().single()
        assertTrue(form.isResumed && form.viewModel is ContactAdvertiserViewModel)
    }
}
