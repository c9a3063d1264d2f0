package network

/** Request body posted to an API call, such as the form built by ApiClients.buildFormBody. */
typealias SearchState = okhttp3.RequestBody
