package app.remote

import io.sentry.internal.debugmeta.c_2

/** A Sentry client sending its events through [transport] under the client name [name]. */
class NamedRemoteClient(val transport: c_2, val name: String?)
