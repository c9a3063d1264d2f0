package app.ipc

/** A call made to the app's services, naming the services it went to, in order. */
class ServiceCall(val serviceNames: List<String>)
