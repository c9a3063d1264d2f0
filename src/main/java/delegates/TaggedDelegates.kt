package delegates

import Pm.h_2
import ad2.AdActionSubscriber
import ads.AdResult
import advertiser.AdvertiserCallModel
import app.delegate.TaggedDelegate
import app.helpers.ApiClients
import app.search4.AdvertiserCallApi
import app.search4.AppServices
import contactform.Lead
import core.ContactService

/**
 * The service the contact screens send their call leads through: the call is recorded by the web
 * service ([AdvertiserCallApi]), whose answer names the contact it created.
 */
fun createTaggedDelegate(): ContactService = ContactService { form ->
    val api = ApiClients.getRetrofit().create(AdvertiserCallApi::class.java)
    val call = AdvertiserCallModel(form.agencyId?.toString(), form.adRemoteId?.toString(), form.rty, form.phone)
    h_2<Any?> { downstream ->
        AdResult.create<Any?>(AdActionSubscriber(AdActionSubscriber.TaskType.CALL_ADVERTISER, TaggedDelegate(AppServices(api, 0), 0), call))
            .subscribe(downstream)
    }.e { contactId -> Lead(contactId?.toString().orEmpty()) }
}
