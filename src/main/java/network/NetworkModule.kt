package network

import app.account.FlowHolder
import app.helpers.ApiClients
import messaging.request.MessagingApi

/** The HTTP services the search screens are built with. */
object NetworkModule {

    /** The app's shared Retrofit instance. */
    fun retrofit(): FlowHolder = ApiClients.retrofit()

    /** The messaging service of the server, made on [retrofit]. */
    fun httpService(retrofit: FlowHolder): MessagingApi = retrofit.create(MessagingApi::class.java)
}
